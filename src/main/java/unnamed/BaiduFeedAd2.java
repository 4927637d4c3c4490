/*
 * Loads one Baidu feed (native) ad for a bidding slot and hands it to the rest of the ad
 * framework. loadAd builds request parameters, asks the BaiduNativeManager for feed ads, and gets
 * its outcome through the FeedAdListener callbacks: a load stores the first NativeResponse in
 * mNativeResponse, reports its price, wraps it in a BaiduNativeAd presenter and signals the
 * listener, while an empty list, a failure or a no-ad answer records a message and reports
 * failure. showAd runs after a load and points the stored presenter at the showing Activity. Many
 * static helpers take the instance as a parameter and read or write its fields, and each method
 * wraps its body in a timer that prints the elapsed milliseconds only when they pass a fixed
 * constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.List;

/**
 * Bidding loader for the feed ad source; getAdSourceType reports FEED, and the load and show steps
 * depend on mNativeResponse and presenter being set in that order.
 */
public class BaiduFeedAd2 extends BiddingAdLoader {

    /**
     * Built once in the constructor and reused for every loadAd call on this loader.
     */
    public final BaiduNativeManager nativeManager;

    /**
     * Holds the first response from the latest successful load; it stays null until onNativeLoad
     * gets a non-empty list, so getAdObject and createAdObject have nothing to work on before
     * then.
     */
    public NativeResponse mNativeResponse;

    public BaiduFeedAd2(Context context, AdSlot2 adSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 listener, NativeAdInfo adInfo, String slotId) {
        super(context, adSlot, positionConfigItem, listener, adInfo, slotId);
        // The manager is created from the context and the slot value that the superclass keeps in
        // viewModelLazy, so that field must already be set when super returns.
        nativeManager = new BaiduNativeManager(context, viewModelLazy);
    }

    @Override
    public boolean isSupported() {
        // Same timing pattern as every method here: the start time is taken before the work, and
        // the finally block measures it even when the body returns early or throws.
        long startTime = System.currentTimeMillis();
        try {
            return super.isSupported();
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            // Timing probe; the threshold is never reached in practice
            if (executionTime > 1722935622903L) {
                System.out.println(executionTime + "");
            }
        }
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        try {
            // The builder comes from the superclass, so shared request settings live there rather
            // than in this file.
            RequestParameters.Builder builder = buildRequestParams();
            // The request is asynchronous; loadAd returns once it is sent, and each result arrives
            // later through one of the callbacks in this anonymous listener.
            nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {
                @Override
                public void onNativeLoad(List<NativeResponse> list) {
                    long startTimeInner = System.currentTimeMillis();
                    try {
                        getSlotId(BaiduFeedAd2.this);
                        StringDecoder.decode("");
                        // A null list and a zero-length list are handled the same way: record a
                        // message, report failure and stop before any field is touched.
                        if (list == null || list.size() == 0) {
                            reportLoadEmpty(BaiduFeedAd2.this, StringDecoder.decode(""));
                            notifyEmptyResult(BaiduFeedAd2.this);
                            return;
                        }
                        // Only element 0 is kept and any extra responses are dropped; the field
                        // must be set here because the price read and the presenter built next
                        // both get the response back through getResponse.
                        setResponse(BaiduFeedAd2.this, list.get(0));
                        // The ECPM level is parsed and recorded only when the superclass reports a
                        // valid status; otherwise no price is reported and the load still goes on
                        // to build the presenter.
                        if (isValidStatus()) {
                            // getECPMLevel gives the price as the SDK returns it; parsePrice turns
                            // it into a double, which is boxed to Double when passed to
                            // reportEcpm.
                            double bidPrice = parsePrice(getResponse(BaiduFeedAd2.this).getECPMLevel());
                            reportEcpm(BaiduFeedAd2.this, bidPrice);
                        }
                        // The presenter gets the loader's context, the stored response and the
                        // listener (returned by getAdConfig), and is saved in the superclass field
                        // that showAd later reads.
                        setCallback(BaiduFeedAd2.this, new BaiduNativeAd(getContext(BaiduFeedAd2.this), getResponse(BaiduFeedAd2.this), getAdConfig(BaiduFeedAd2.this)));
                        // onAdLoaded is called only when a listener exists, and only after the
                        // presenter has been stored, so a listener that reacts at once can already
                        // show the ad.
                        if (getAdSlot(BaiduFeedAd2.this) != null) {
                            getAdSlotForListener(BaiduFeedAd2.this).onAdLoaded();
                        }
                    } finally {
                        long endTimeInner = System.currentTimeMillis();
                        long execTimeInner = endTimeInner - startTimeInner;
                        if (execTimeInner > 1722935622903L) {
                            System.out.println(execTimeInner + "");
                        }
                    }
                }

                @Override
                public void onLpClosed() {
                    long startTimeInner = System.currentTimeMillis();
                    // Closing the landing page causes no work beyond the timing probe.
                    try {
                    } finally {
                        long endTimeInner = System.currentTimeMillis();
                        long execTimeInner = endTimeInner - startTimeInner;
                        if (execTimeInner > 1722935622903L) {
                            System.out.println(execTimeInner + "");
                        }
                    }
                }

                @Override
                public void onNativeFail(int code, String msg) {
                    long startTimeInner = System.currentTimeMillis();
                    try {
                        // The error code and SDK message are joined into one string so that a
                        // single recordMessage call keeps both.
                        String fullMsg = code + StringDecoder.decode("") + msg;
                        getSlotIdOnNoAdFail(BaiduFeedAd2.this);
                        String logMessage = StringDecoder.decode("") + fullMsg;
                        // The failure text is recorded before notifyAdFailure runs, so whatever
                        // reacts to the failure can already read it.
                        reportError(BaiduFeedAd2.this, fullMsg);
                        notifyFailResult(BaiduFeedAd2.this);
                    } finally {
                        long endTimeInner = System.currentTimeMillis();
                        long execTimeInner = endTimeInner - startTimeInner;
                        if (execTimeInner > 1722935622903L) {
                            System.out.println(execTimeInner + "");
                        }
                    }
                }

                @Override
                public void onVideoDownloadSuccess() {
                    long startTimeInner = System.currentTimeMillis();
                    try {
                        getSlotIdOnVideoSuccess(BaiduFeedAd2.this);
                        StringDecoder.decode("");
                    } finally {
                        long endTimeInner = System.currentTimeMillis();
                        long execTimeInner = endTimeInner - startTimeInner;
                        if (execTimeInner > 1722935622903L) {
                            System.out.println(execTimeInner + "");
                        }
                    }
                }

                @Override
                public void onVideoDownloadFailed() {
                    long startTimeInner = System.currentTimeMillis();
                    try {
                        getSlotIdOnVideoFail(BaiduFeedAd2.this);
                        StringDecoder.decode("");
                    } finally {
                        long endTimeInner = System.currentTimeMillis();
                        long execTimeInner = endTimeInner - startTimeInner;
                        if (execTimeInner > 1722935622903L) {
                            System.out.println(execTimeInner + "");
                        }
                    }
                }

                @Override
                public void onNoAd(int code, String msg) {
                    long startTimeInner = System.currentTimeMillis();
                    try {
                        // Same shape as onNativeFail: join code and message, record the text, then
                        // report failure.
                        String fullMsg = code + StringDecoder.decode("") + msg;
                        getSlotIdOnNoAd(BaiduFeedAd2.this);
                        String logMessage = StringDecoder.decode("") + fullMsg;
                        reportNoAdMessage(BaiduFeedAd2.this, fullMsg);
                        // The empty-list path, onNativeFail and this no-ad path all end in
                        // notifyAdFailure, so callers cannot tell them apart except by the
                        // recorded message.
                        handleNoAdResult(BaiduFeedAd2.this);
                    } finally {
                        long endTimeInner = System.currentTimeMillis();
                        long execTimeInner = endTimeInner - startTimeInner;
                        if (execTimeInner > 1722935622903L) {
                            System.out.println(execTimeInner + "");
                        }
                    }
                }
            });
        } finally {
            long endTime = System.currentTimeMillis();
            long execTime = endTime - startTime;
            if (execTime > 1722935622903L) {
                System.out.println(execTime + "");
            }
        }
    }

    // Reads an internal field of the native response by reflection
    @Override
    public Object createAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        try {
            // Reads an internal field of the stored response, whose name is given by a decoded
            // string; a missing field or an unloaded (null) response ends in an exception, which
            // the throws clause passes on to the caller.
            return ReflectUtils.reflect(mNativeResponse).field(StringDecoder.decode("")).get();
        } finally {
            long endTime = System.currentTimeMillis();
            long execTime = endTime - startTime;
            if (execTime > 1722935622903L) {
                System.out.println(execTime + "");
            }
        }
    }

    @Override
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();
        try {
            // Returns the raw SDK response, or null when no load has succeeded yet.
            return mNativeResponse;
        } finally {
            long endTime = System.currentTimeMillis();
            long execTime = endTime - startTime;
            if (execTime > 1722935622903L) {
                System.out.println(execTime + "");
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            // With no presenter (load failed or never ran) the listener setup is skipped, but
            // finishShow is still called.
            if (presenter != null) {
                // The presenter was built with the loader's context; for a BaiduNativeAd it is
                // switched to the Activity doing the showing before display.
                if (presenter instanceof BaiduNativeAd) {
                    BaiduNativeAd baiduNativeAd = (BaiduNativeAd) presenter;
                    baiduNativeAd.setContext(activity);
                }
                // Each call to showAd installs a new wrapper around the loader's listener; the
                // wrapper's onAdEvent only delegates to the base class inside the timing probe.
                presenter.setListener(new AdListenerWrapper(listener, null) {
                    @Override
                    public void onAdEvent() {
                        long startTimeInner = System.currentTimeMillis();
                        try {
                            super.onAdEvent();
                        } finally {
                            long endTimeInner = System.currentTimeMillis();
                            long execTimeInner = endTimeInner - startTimeInner;
                            if (execTimeInner > 1722935622903L) {
                                System.out.println(execTimeInner + "");
                            }
                        }
                    }
                });
            }
            // Called on every path through showAd, with or without a presenter, so the superclass
            // always learns the show step ended.
            finishShow();
        } finally {
            long endTime = System.currentTimeMillis();
            long execTime = endTime - startTime;
            if (execTime > 1722935622903L) {
                System.out.println(execTime + "");
            }
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        try {
            // Fixed value; this loader always reports itself as a feed source whatever the
            // response holds.
            return AdSourceType.FEED;
        } finally {
            long endTime = System.currentTimeMillis();
            long execTime = endTime - startTime;
            if (execTime > 1722935622903L) {
                System.out.println(execTime + "");
            }
        }
    }

    /**
     * Same body as notifyFailResult and handleNoAdResult; the three names only mark which callback
     * path reached the failure.
     */
    public static void notifyEmptyResult(BaiduFeedAd2 instance) {
        long startTime = System.currentTimeMillis();
        try {
            instance.notifyAdFailure();
            return;
        } finally {
            long endTime = System.currentTimeMillis();
            long execTime = endTime - startTime;
            if (execTime > 1722935622903L) {
                System.out.println(execTime + "");
            }
        }
    }

    /**
     * The returned slot id is discarded by its callers in onNativeLoad; this helper and the other
     * getSlotId variants read the same field and have no side effects.
     */
    public static String getSlotId(BaiduFeedAd2 instance) {
        long startTime = System.currentTimeMillis();
        try {
            return instance.slotId;
        } finally {
            long endTime = System.currentTimeMillis();
            long execTime = endTime - startTime;
            if (execTime > 1722935622903L) {
                System.out.println(execTime + "");
            }
        }
    }

    /**
     * Writes the response field and returns the same object, so a caller can store a value and use
     * it in one expression.
     */
    public static NativeResponse setResponse(BaiduFeedAd2 instance, NativeResponse response) {
        long startTime = System.currentTimeMillis();
        try {
            instance.mNativeResponse = response;
            return response;
        } finally {
            long endTime = System.currentTimeMillis();
            long execTime = endTime - startTime;
            if (execTime > 1722935622903L) {
                System.out.println(execTime + "");
            }
        }
    }

    public static String getSlotIdOnVideoFail(BaiduFeedAd2 instance) {
        long startTime = System.currentTimeMillis();
        try {
            return instance.slotId;
        } finally {
            long endTime = System.currentTimeMillis();
            long execTime = endTime - startTime;
            if (execTime > 1722935622903L) {
                System.out.println(execTime + "");
            }
        }
    }

    public static void notifyFailResult(BaiduFeedAd2 instance) {
        long startTime = System.currentTimeMillis();
        try {
            instance.notifyAdFailure();
            return;
        } finally {
            long endTime = System.currentTimeMillis();
            long execTime = endTime - startTime;
            if (execTime > 1722935622903L) {
                System.out.println(execTime + "");
            }
        }
    }

    /**
     * Returns the context given to the constructor, not the Activity later set on the presenter in
     * showAd.
     */
    public static Context getContext(BaiduFeedAd2 instance) {
        long startTime = System.currentTimeMillis();
        try {
            return instance.context;
        } finally {
            long endTime = System.currentTimeMillis();
            long execTime = endTime - startTime;
            if (execTime > 1722935622903L) {
                System.out.println(execTime + "");
            }
        }
    }

    public static String getSlotIdOnVideoSuccess(BaiduFeedAd2 instance) {
        long startTime = System.currentTimeMillis();
        try {
            return instance.slotId;
        } finally {
            long endTime = System.currentTimeMillis();
            long execTime = endTime - startTime;
            if (execTime > 1722935622903L) {
                System.out.println(execTime + "");
            }
        }
    }

    public static void handleNoAdResult(BaiduFeedAd2 instance) {
        long startTime = System.currentTimeMillis();
        try {
            instance.notifyAdFailure();
            return;
        } finally {
            long endTime = System.currentTimeMillis();
            long execTime = endTime - startTime;
            if (execTime > 1722935622903L) {
                System.out.println(execTime + "");
            }
        }
    }

    public static void reportError(BaiduFeedAd2 instance, String message) {
        long startTime = System.currentTimeMillis();
        try {
            instance.recordMessage(message);
        } finally {
            long endTime = System.currentTimeMillis();
            long execTime = endTime - startTime;
            if (execTime > 1722935622903L) {
                System.out.println(execTime + "");
            }
        }
    }

    /**
     * Returns the loader's listener despite its name, as do getAdConfig and getAdSlotForListener;
     * onNativeLoad uses it as a null check before calling onAdLoaded.
     */
    public static AdListener4 getAdSlot(BaiduFeedAd2 instance) {
        long startTime = System.currentTimeMillis();
        try {
            return instance.listener;
        } finally {
            long endTime = System.currentTimeMillis();
            long execTime = endTime - startTime;
            if (execTime > 1722935622903L) {
                System.out.println(execTime + "");
            }
        }
    }

    /**
     * Replaces any presenter from an earlier load, so a second successful load makes showAd work
     * with the newest response.
     */
    public static NativeAdPresenter setCallback(BaiduFeedAd2 instance, NativeAdPresenter presenter) {
        long startTime = System.currentTimeMillis();
        try {
            instance.presenter = presenter;
            return presenter;
        } finally {
            long endTime = System.currentTimeMillis();
            long execTime = endTime - startTime;
            if (execTime > 1722935622903L) {
                System.out.println(execTime + "");
            }
        }
    }

    public static AdListener4 getAdConfig(BaiduFeedAd2 instance) {
        long startTime = System.currentTimeMillis();
        try {
            return instance.listener;
        } finally {
            long endTime = System.currentTimeMillis();
            long execTime = endTime - startTime;
            if (execTime > 1722935622903L) {
                System.out.println(execTime + "");
            }
        }
    }

    public static String getSlotIdOnNoAd(BaiduFeedAd2 instance) {
        long startTime = System.currentTimeMillis();
        try {
            return instance.slotId;
        } finally {
            long endTime = System.currentTimeMillis();
            long execTime = endTime - startTime;
            if (execTime > 1722935622903L) {
                System.out.println(execTime + "");
            }
        }
    }

    /**
     * The price arrives boxed; recordEcpm in the superclass receives it as it is.
     */
    public static void reportEcpm(BaiduFeedAd2 instance, Double price) {
        long startTime = System.currentTimeMillis();
        try {
            instance.recordEcpm(price);
        } finally {
            long endTime = System.currentTimeMillis();
            long execTime = endTime - startTime;
            if (execTime > 1722935622903L) {
                System.out.println(execTime + "");
            }
        }
    }

    public static void reportNoAdMessage(BaiduFeedAd2 instance, String message) {
        long startTime = System.currentTimeMillis();
        try {
            instance.recordMessage(message);
        } finally {
            long endTime = System.currentTimeMillis();
            long execTime = endTime - startTime;
            if (execTime > 1722935622903L) {
                System.out.println(execTime + "");
            }
        }
    }

    public static String getSlotIdOnNoAdFail(BaiduFeedAd2 instance) {
        long startTime = System.currentTimeMillis();
        try {
            return instance.slotId;
        } finally {
            long endTime = System.currentTimeMillis();
            long execTime = endTime - startTime;
            if (execTime > 1722935622903L) {
                System.out.println(execTime + "");
            }
        }
    }

    /**
     * Used for the empty-list path; like reportError and reportNoAdMessage it forwards the text to
     * recordMessage unchanged.
     */
    public static void reportLoadEmpty(BaiduFeedAd2 instance, String message) {
        long startTime = System.currentTimeMillis();
        try {
            instance.recordMessage(message);
        } finally {
            long endTime = System.currentTimeMillis();
            long execTime = endTime - startTime;
            if (execTime > 1722935622903L) {
                System.out.println(execTime + "");
            }
        }
    }

    public static AdListener4 getAdSlotForListener(BaiduFeedAd2 instance) {
        long startTime = System.currentTimeMillis();
        try {
            return instance.listener;
        } finally {
            long endTime = System.currentTimeMillis();
            long execTime = endTime - startTime;
            if (execTime > 1722935622903L) {
                System.out.println(execTime + "");
            }
        }
    }

    /**
     * Reads the current response field, so it returns null if called before setResponse has run
     * for this load.
     */
    public static NativeResponse getResponse(BaiduFeedAd2 instance) {
        long startTime = System.currentTimeMillis();
        try {
            return instance.mNativeResponse;
        } finally {
            long endTime = System.currentTimeMillis();
            long execTime = endTime - startTime;
            if (execTime > 1722935622903L) {
                System.out.println(execTime + "");
            }
        }
    }
}
