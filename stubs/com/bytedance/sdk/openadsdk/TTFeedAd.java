package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the Pangle (CSJ) SDK's feed ad (not served): a self-rendered ad, see {@link TTNativeAd}. */
public class TTFeedAd extends TTNativeAd {

    TTFeedAd(Context context) {
        super(context);
    }
}
