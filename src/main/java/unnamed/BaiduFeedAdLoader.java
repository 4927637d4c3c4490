/*
 * Loads one Baidu native feed ad through the SDK's BaiduNativeManager and fits it to the bidding
 * loader base class. loadAd asks for an ad sized to the app screen width at a 16:9 ratio. On
 * success the SDK callback keeps the first NativeResponse, reports its price when isValidStatus
 * holds, wraps it in a BaiduNativeAd presenter and tells the feed listener the ad is loaded;
 * empty, failed or no-ad results log an error text and call onLoadFinished instead. showAd needs a
 * finished load so that presenter is set; it moves the presenter onto the showing activity, gives
 * it a listener wrapper and then calls release. The public static helpers read and write inherited
 * fields on behalf of the anonymous callback, and every method times its body in a finally block
 * that prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.List;

/**
 * @desc 百度信息流
 */
public class BaiduFeedAdLoader extends BiddingAdLoader {

    /**
     * Created once in the constructor, so each loadAd call on this loader reuses the same SDK
     * manager and ad position.
     */
    public final BaiduNativeManager nativeManager;

    public BaiduFeedAdLoader(Context context, AdSlot2 adSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 feedListener, NativeAdInfo nativeAdInfo, String posId) {
        super(context, adSlot, positionConfigItem, feedListener, nativeAdInfo, posId);
        // Reads the posId field that the superclass constructor has already stored, not the
        // constructor parameter, so the manager uses whatever value super kept.
        nativeManager = new BaiduNativeManager(context, this.posId, true);
    }

    /**
     * Stays null until onNativeLoad gets a non-empty list. getAdObject and createAdObject read it
     * directly, so before a successful load they see null.
     */
    public NativeResponse nativeResponse;

    @Override
    public AdSourceType getAdSourceType() {
        // The start time is taken before the try so the finally block can compute how long the
        // body took; the print runs only when that duration is above the constant, and the return
        // value is unaffected.
        long currentTimeMillis = System.currentTimeMillis();
        try {
            return AdSourceType.FEED;
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1722935622905L) {
                System.out.println(l + "");
            }
        }
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Availability is left entirely to the base class; this loader adds no check of its
            // own, for example on nativeResponse.
            return super.isAvailable();
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1722935622905L) {
                System.out.println(l + "");
            }
        }
    }

    @Override
    public boolean isSupported() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Always reports support, with no runtime condition, so the caller never skips this
            // loader for lack of support.
            return true;
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1722935622905L) {
                System.out.println(l+"");
            }
        }
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            int screenWidth = ScreenUtils.getAppScreenWidth();
            // Height is width divided by about 16/9, cast to int, which truncates: a 1080-pixel
            // width gives 1080 / 1.7777778 ≈ 607.49, so the height sent is 607.
            int height = (int) ((float) screenWidth / 1.7777778f);
            // Starts from the base class's request builder and only overrides the size, so any
            // other parameters set there are kept.
            RequestParameters rq = buildRequestParams()
                    .setWidth(screenWidth)
                    .setHeight(height)
                    .build();
            // The request is asynchronous: loadAd returns once it is queued, and every outcome
            // arrives later through the listener methods below.
            nativeManager.loadFeedAd(rq, new BaiduNativeManager.FeedAdListener() {
                @Override
                public void onNativeLoad(List<NativeResponse> list) {
                    long currentTimeMillis = System.currentTimeMillis();
                    try {
                        getNativeLoadLogTag(BaiduFeedAdLoader.this);
                        StringDecoder.decode("");
                        // A null list and an empty list are handled the same way: the error is
                        // logged and the load ends, while nativeResponse and presenter keep
                        // whatever they held before.
                        if (list == null || list.size() == 0) {
                            String errorText = StringDecoder.decode("");
                            notifyLoadError(BaiduFeedAdLoader.this, errorText);
                            notifyEmptyLoad(BaiduFeedAdLoader.this);
                        } else {
                            // Only the first response is kept; any further entries in the list are
                            // dropped.
                            setNativeResponse(BaiduFeedAdLoader.this, list.get(0));
                            // The price is reported only when isValidStatus allows it. The SDK's
                            // ECPM level string goes through parsePrice to a double, which is
                            // boxed to Double for updateEcpm.
                            if (isValidStatus()) {
                                double ecpm = parsePrice(getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                                reportEcpm(BaiduFeedAdLoader.this, ecpm);
                            }
                            // The presenter is built with the loader's own context; showAd later
                            // swaps in the activity that displays it.
                            setAdContainer(BaiduFeedAdLoader.this, new BaiduNativeAd(getContext(BaiduFeedAdLoader.this), getNativeResponse(BaiduFeedAdLoader.this), getDataListener(BaiduFeedAdLoader.this)));
                            ((XAdNativeResponse) getNativeResponse(BaiduFeedAdLoader.this)).preloadVideoMaterial();
                            // The null check reads getFeedListener while the call goes through
                            // getLoadListener; both return the same feedListener field, so the
                            // check guards the call.
                            if (getFeedListener(BaiduFeedAdLoader.this) != null) {
                                getLoadListener(BaiduFeedAdLoader.this).onAdLoaded();
                            }
                        }
                    } finally {
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1722935622905L) {
                            System.out.println(l + "");
                        }
                    }
                }

                @Override
                public void onVideoDownloadSuccess() {
                    long currentTimeMillis = System.currentTimeMillis();
                    try {
                        getVideoSuccessLogTag(BaiduFeedAdLoader.this);
                        StringDecoder.decode("");
                    } finally {
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1722935622905L) {
                            System.out.println(l + "");
                        }
                    }
                }

                @Override
                public void onVideoDownloadFailed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    try {
                        getVideoFailedLogTag(BaiduFeedAdLoader.this);
                        StringDecoder.decode("");
                    } finally {
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1722935622905L) {
                            System.out.println(l + "");
                        }
                    }
                }

                @Override
                public void onNativeFail(int code, String message) {
                    long currentTimeMillis = System.currentTimeMillis();
                    try {
                        // Builds the error text from the SDK's numeric code and message, joined by
                        // a decoded separator string.
                        String errorText = code + StringDecoder.decode("") + message;
                        getNativeFailLogTag(BaiduFeedAdLoader.this);
                        StringDecoder.decode("");
                        // Logs first and then ends the load. Unlike the success path, no feed
                        // listener method is called here.
                        logLoadError(BaiduFeedAdLoader.this, errorText);
                        notifyLoadFailed(BaiduFeedAdLoader.this);
                    } finally {
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1722935622905L) {
                            System.out.println(l + "");
                        }
                    }
                }

                @Override
                public void onLpClosed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    try {
                        getLpClosedLogTag(BaiduFeedAdLoader.this);
                        StringDecoder.decode("");
                    } finally {
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1722935622905L) {
                            System.out.println(l + "");
                        }
                    }
                }

                @Override
                public void onNoAd(int code, String message) {
                    long currentTimeMillis = System.currentTimeMillis();
                    try {
                        // Handles the no-fill result in the same way as onNativeFail: both helpers
                        // below route to logError and onLoadFinished.
                        String errorText = code + StringDecoder.decode("") + message;
                        getNoAdLogTag(BaiduFeedAdLoader.this);
                        StringDecoder.decode("");
                        notifyErrorText(BaiduFeedAdLoader.this, errorText);
                        notifyNoAd(BaiduFeedAdLoader.this);
                    } finally {
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1722935622905L) {
                            System.out.println(l + "");
                        }
                    }
                }
            });
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1722935622905L) {
                System.out.println(l + "");
            }
        }
    }

    @Override
    public Object getAdObject() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Returns the raw SDK response as stored by onNativeLoad, or null if no ad has loaded
            // yet.
            return nativeResponse;
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1722935622905L) {
                System.out.println(l + "");
            }
        }
    }

    // Reads a field of the SDK response object by reflection
    @Override
    public Object createAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // The field name comes from a decoded string. Any failure in the reflective lookup,
            // including a lookup on a response that has not loaded, propagates to the caller
            // through the throws clause.
            Object adObject = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
            return adObject;
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1722935622905L) {
                System.out.println(l + "");
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Showing needs a nativeAdInfo that carries a container. Without one, the else branch
            // logs an error and ends the load and never calls release.
            if (nativeAdInfo != null && nativeAdInfo.getContainer() != null) {
                // With a container but no presenter, setting the context and the listener is
                // skipped, yet release still runs.
                if (presenter != null) {
                    // Only a BaiduNativeAd presenter has its context replaced by the showing
                    // activity; other presenter types keep the context they were built with.
                    if (presenter instanceof BaiduNativeAd) {
                        ((BaiduNativeAd) presenter).setContext(activity);
                    }
                    // Wraps feedListener with null as the second argument. The onAdEvent override
                    // only calls super inside the timing block, so events reach the listener just
                    // as the plain wrapper would pass them on.
                    presenter.setListener(new AdListenerWrapper(feedListener, null) {
                        @Override
                        public void onAdEvent() {
                            long currentTimeMillis = System.currentTimeMillis();
                            try {
                                super.onAdEvent();
                            } finally {
                                long l = System.currentTimeMillis() - currentTimeMillis;
                                if (l > 1722935622905L) {
                                    System.out.println(l + "");
                                }
                            }
                        }
                    });
                }
                // Runs after the presenter has been given its context and listener, and only on
                // the branch where a container exists.
                release();
            } else {
                // The decoded text is logged and onLoadFinished is called so that the failed show
                // still ends the loader's cycle.
                String errorText = StringDecoder.decode("");
                logError(errorText);
                onLoadFinished();
            }
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1722935622905L) {
                System.out.println(l + "");
            }
        }
    }

    /**
     * Returns the inherited logTag. This getter and the other log-tag getters below all read the
     * same field and differ only in which callback calls them.
     */
    public static String getLpClosedLogTag(BaiduFeedAdLoader receiver) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            return receiver.logTag;
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1722935622905L) {
                System.out.println(l + "");
            }
        }
    }

    /**
     * Lets the anonymous callback read the private-to-this-class response after setNativeResponse
     * has stored it.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdLoader receiver) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            return receiver.nativeResponse;
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1722935622905L) {
                System.out.println(l + "");
            }
        }
    }

    /**
     * Stores the presenter that showAd later uses and returns the value it assigned.
     */
    public static NativeAdPresenter setAdContainer(BaiduFeedAdLoader receiver, NativeAdPresenter presenter) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            return receiver.presenter = presenter;
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1722935622905L) {
                System.out.println(l + "");
            }
        }
    }

    public static Context getContext(BaiduFeedAdLoader receiver) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            return receiver.context;
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1722935622905L) {
                System.out.println(l + "");
            }
        }
    }

    /**
     * getLoadListener, getFeedListener and getDataListener all return the same feedListener field,
     * so a null from one means all are null.
     */
    public static AdListener4 getLoadListener(BaiduFeedAdLoader receiver) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            return receiver.feedListener;
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1722935622905L) {
                System.out.println(l + "");
            }
        }
    }

    public static AdListener4 getFeedListener(BaiduFeedAdLoader receiver) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            return receiver.feedListener;
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1722935622905L) {
                System.out.println(l + "");
            }
        }
    }

    public static String getNativeLoadLogTag(BaiduFeedAdLoader receiver) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            return receiver.logTag;
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1722935622905L) {
                System.out.println(l + "");
            }
        }
    }

    public static String getVideoFailedLogTag(BaiduFeedAdLoader receiver) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            return receiver.logTag;
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1722935622905L) {
                System.out.println(l + "");
            }
        }
    }

    public static String getVideoSuccessLogTag(BaiduFeedAdLoader receiver) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            return receiver.logTag;
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1722935622905L) {
                System.out.println(l + "");
            }
        }
    }

    /**
     * notifyEmptyLoad, notifyLoadFailed and notifyNoAd all just call onLoadFinished; the separate
     * names only tell apart the callback path that ended the load.
     */
    public static void notifyEmptyLoad(BaiduFeedAdLoader receiver) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            receiver.onLoadFinished();
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1722935622905L) {
                System.out.println(l + "");
            }
        }
    }

    /**
     * notifyLoadError, notifyErrorText and logLoadError all pass the text unchanged to logError.
     */
    public static void notifyLoadError(BaiduFeedAdLoader receiver, String errorText) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            receiver.logError(errorText);
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1722935622905L) {
                System.out.println(l + "");
            }
        }
    }

    /**
     * Assigns the field and returns the same value; onNativeLoad ignores the return and reads the
     * field back through getNativeResponse.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader receiver, NativeResponse nativeResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            return receiver.nativeResponse = nativeResponse;
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1722935622905L) {
                System.out.println(l + "");
            }
        }
    }

    /**
     * Takes a boxed Double, so the primitive price from parsePrice is autoboxed at the call and
     * passed as is to updateEcpm.
     */
    public static void reportEcpm(BaiduFeedAdLoader receiver, Double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            receiver.updateEcpm(ecpm);
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1722935622905L) {
                System.out.println(l + "");
            }
        }
    }

    public static void notifyErrorText(BaiduFeedAdLoader receiver, String errorText) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            receiver.logError(errorText);
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1722935622905L) {
                System.out.println(l + "");
            }
        }
    }

    public static void logLoadError(BaiduFeedAdLoader receiver, String errorText) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            receiver.logError(errorText);
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1722935622905L) {
                System.out.println(l + "");
            }
        }
    }

    /**
     * Called from onNativeFail right after logLoadError, so the error is logged before the load is
     * marked finished.
     */
    public static void notifyLoadFailed(BaiduFeedAdLoader receiver) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            receiver.onLoadFinished();
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1722935622905L) {
                System.out.println(l + "");
            }
        }
    }

    public static String getNoAdLogTag(BaiduFeedAdLoader receiver) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            return receiver.logTag;
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1722935622905L) {
                System.out.println(l + "");
            }
        }
    }

    public static AdListener4 getDataListener(BaiduFeedAdLoader receiver) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            return receiver.feedListener;
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1722935622905L) {
                System.out.println(l + "");
            }
        }
    }

    public static String getNativeFailLogTag(BaiduFeedAdLoader receiver) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            return receiver.logTag;
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1722935622905L) {
                System.out.println(l + "");
            }
        }
    }

    /**
     * Called from onNoAd right after notifyErrorText, so the no-ad text is logged before the load
     * is marked finished.
     */
    public static void notifyNoAd(BaiduFeedAdLoader receiver) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            receiver.onLoadFinished();
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1722935622905L) {
                System.out.println(l + "");
            }
        }
    }
}
