package com.calvevan.major.base.utils;

import android.app.Application;
import android.content.Context;

import unnamed.AppBootstrap;

/** The running application, for code that has no context at hand. */
public final class CommonApp {

    private static final CommonApp instance = new CommonApp();

    public static CommonApp getInstance() {
        return instance;
    }

    public Context getContext() {
        return AppBootstrap.getAppContext();
    }

    public Application getApplication() {
        return (Application) AppBootstrap.getAppContext();
    }
}
