package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the Pangle (CSJ) SDK's ad manager (not served): makes loaders and hands out a fixed bidding token. */
public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The token for server-side bidding; adType: the kind of ad asked for. */
    public String getBiddingToken(AdSlot adSlot, boolean express, int adType) {
        return "stand-in";
    }

    public String getPluginVersion() {
        return "5.0.0.0";
    }
}
