package com.calvevan.major.base.utils;

import android.app.Application;
import android.content.Context;

import unnamed.AppBootstrap;

/** The running application, for code that has no context at hand. */
public final class CommonApp {

    public static final CommonApp instance = new CommonApp();

    /** The same instance, under the names the flow balls use. */
    public static final CommonApp app = instance;

    public static CommonApp getInstance() {
        return instance;
    }

    public static CommonApp component() {
        return instance;
    }

    public Context context() {
        return getContext();
    }

    /** The app context that the flow balls load their animations with. */
    public Context getConfig() {
        return getContext();
    }

    public Context getContext() {
        return AppBootstrap.getAppContext();
    }

    public Context getApplicationContext() {
        return getContext();
    }

    public Application getApplication() {
        return (Application) AppBootstrap.getAppContext();
    }
}
