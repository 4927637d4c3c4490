package com.calvevan.major.base.utils;

import android.app.Application;

import unnamed.AppBootstrap;

/** The running application, for code that has no context at hand. */
public final class CommonApp {

    private static final CommonApp instance = new CommonApp();

    public static CommonApp getInstance() {
        return instance;
    }

    public Application getApplication() {
        return (Application) AppBootstrap.getAppContext();
    }
}
