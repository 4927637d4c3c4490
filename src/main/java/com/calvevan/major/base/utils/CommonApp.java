package com.calvevan.major.base.utils;

import android.content.Context;

import unnamed.AppBootstrap;

/** The app as a whole: its context. */
public final class CommonApp {

    private static final CommonApp INSTANCE = new CommonApp();

    public static CommonApp getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppBootstrap.getAppContext();
    }
}
