package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.AdStandIn;

/**
 * Stand-in for the Baidu Mobads SDK's feed ad loader (not served): answers each load on the main thread with one
 * plain ad, no network. Tests: {@link #nextError} makes the next Baidu load fail, {@link #ecpm} is the ads' price.
 */
public class BaiduNativeManager {

    /** Set by a test: the next Baidu load (of any kind) answers with this error message (code -1), then it clears. */
    public static String nextError;
    /** The price (eCPM, in cents) of the ads that the Baidu stand-ins answer with. */
    public static int ecpm = 1000;

    private final Context context;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this(context, adPlaceId, false);
    }

    public BaiduNativeManager(Context context, String adPlaceId, boolean cacheVideoOnlyWifi) {
        this.context = context;
    }

    static String takeError() {
        String error = nextError;
        nextError = null;
        return error;
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        String error = takeError();
        AdStandIn.post(() -> {
            if (error != null) {
                listener.onNoAd(-1, error);
            } else {
                List<NativeResponse> ads = new ArrayList<>();
                ads.add(new XAdNativeResponse(context));
                listener.onNativeLoad(ads);
            }
        });
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        String error = takeError();
        AdStandIn.post(() -> {
            if (error != null) {
                listener.onNoAd(-1, error);
            } else {
                listener.onNativeLoad(new ArrayList<>(Collections.singletonList(new ExpressResponse(context))));
            }
        });
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(int errorCode, String message);

        void onNoAd(int errorCode, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);

        void onNativeFail(int errorCode, String message);

        void onNoAd(int errorCode, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
