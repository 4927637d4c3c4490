package com.cyridor.yun.major.adunit.kuaishoucore;

import android.content.Context;

import unnamed.AdSlot2;
import unnamed.AppConfig2;

/** The Kuaishou ad source: its type name; its SDK needs no start-up here. */
public class KuaishouSource extends AdSlot2 {

    public static final String TYPE = "kuaishou";

    @Override
    public String getSourceType() {
        return TYPE;
    }

    @Override
    public void init(Context context, AppConfig2 config) {
        initSucceed();
    }
}
