package com.cyridor.yun.major.adunit.baiducore;

import android.content.Context;

import unnamed.AdSlot2;
import unnamed.AppConfig2;
import unnamed.ResultCallback;

/** The Baidu ad source: the framework finds it by its type name (AdSourceManager, AdSourceRegistry). */
public class baiduSource extends AdSlot2 {

    public static final String TYPE = "baidu";

    @Override
    public String getSourceType() {
        return TYPE;
    }

    @Override
    public void init(Context context, AppConfig2 appConfig) {
        init(context, appConfig, null);
    }

    /** The Baidu SDK needs no start-up call of its own here: the source is ready at once. */
    @Override
    public void init(Context context, AppConfig2 appConfig, ResultCallback callback) {
        if (isReady()) {
            return;
        }
        initSucceed();
        if (callback != null) {
            callback.onComplete(true, null);
        }
    }
}
