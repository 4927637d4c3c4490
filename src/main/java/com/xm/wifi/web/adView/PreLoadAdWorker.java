package com.xm.wifi.web.adView;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import unnamed.AdError2;
import unnamed.AdLaunchParams;
import unnamed.AdLoadCallback2;

/**
 * Loads the ad of one launch ahead of time (preload/build) and shows it when asked. The ad engine's loaders are not
 * in this app, so no ad source answers: a load ends in the launch callback's failure, and a show without a loaded ad
 * in its error. The callback is told on the main thread.
 */
public class PreLoadAdWorker {

    public final Activity activity;
    public final AdLaunchParams params;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PreLoadAdWorker(Activity activity, AdLaunchParams params) {
        this.activity = activity;
        this.params = params;
    }

    public void preload() {
        AdLoadCallback2 callback = callback();
        if (callback != null) {
            handler.post(() -> callback.onAdFailed("no ad source"));
        }
    }

    public void build() {
        preload();
    }

    public void show(Activity activity) {
        AdLoadCallback2 callback = callback();
        if (callback != null) {
            handler.post(() -> callback.onAdError(new AdError2(-1, "no ad loaded")));
        }
    }

    private AdLoadCallback2 callback() {
        return params.getPlatform() instanceof AdLoadCallback2 ? (AdLoadCallback2) params.getPlatform() : null;
    }
}
