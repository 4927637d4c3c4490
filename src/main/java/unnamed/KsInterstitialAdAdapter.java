/*
 * Adapts the KsAdSDK interstitial API to the inherited ad-loader base, loading one interstitial,
 * relaying its events to the inherited callback and showing it on request. A load begins in
 * reportLossNotice, which hands requestInterstitialAd to runWhenSdkReady. The SDK listener then
 * stores the first returned ad and a newly built interaction listener in the two public fields.
 * showAd reads those same fields, so it does nothing until a load has succeeded. The static
 * helpers each read or write one field of a given adapter, and each method measures its own run
 * time, printing it only above a fixed threshold without changing its result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Holds at most one loaded KsInterstitialAd at a time; each successful load overwrites both the ad
 * and its listener field.
 */
public class KsInterstitialAdAdapter extends KsBaseAdLoader {

    /**
     * Ad taken from the latest successful load, null before any success. showAd skips while it is
     * null, while getAdInfo calls getClass on it and so throws a NullPointerException when it is
     * null.
     */
    public KsInterstitialAd ksInterstitialAd;
    /**
     * Listener built in onInterstitialAdLoad. It is attached to the ad at load time and attached
     * again in showAd just before display, so both steps deliver events to this same object.
     */
    public KsInterstitialAd.AdInteractionListener adInteractionListener;
    /**
     * Prefix placed in front of each event message string built in the SDK callbacks.
     */
    public String logPrefix = StringDecoder.decode("");

    /**
     * Every argument goes straight to KsBaseAdLoader; nothing else is set here, so both ad fields
     * start null.
     */
    public KsInterstitialAdAdapter(Context context, AdSlot2 adRequestContext, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adCallback, NativeAdInfo container, String str) {
        super(context, adRequestContext, positionConfigItem, adCallback, container, str);
    }

    /**
     * Reports AdSourceType.INTERACTION, the only value this method can return.
     */
    @Override
    public AdSourceType getAdSourceType() {
        // The start time and the elapsed check below only lead to a print; the result is the fixed
        // type value either way.
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
        return type;
    }

    /**
     * Returns true in every case, whether or not ksInterstitialAd holds a loaded ad. Only showAd's
     * own null check stops an unloaded ad from being displayed.
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Returns the first AdInfo of the loaded ad, or null when the reflected template is null or
     * its list is empty. It throws if no ad is loaded yet, if the named field does not exist on
     * the ad's class, or if the field's value is not an AdTemplate.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the SDK's private ad template through reflection and takes its first AdInfo
        Field declaredField = ksInterstitialAd.getClass().getDeclaredField(StringDecoder.decode(""));
        // getDeclaredField can return a non-public field, and without setAccessible(true) the get
        // call below would throw IllegalAccessException.
        declaredField.setAccessible(true);
        AdTemplate template = (AdTemplate) declaredField.get(ksInterstitialAd);
        // The null test comes first, so size is never called on a null template. A template
        // holding three AdInfo entries yields the first one; an empty list yields null rather than
        // an exception.
        AdInfo info = template != null && template.adInfoList.size() > 0 ? template.adInfoList.get(0) : null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
        return info;
    }

    /**
     * Starts a load despite its name: it passes a lambda calling requestInterstitialAd to the
     * inherited runWhenSdkReady, so the request goes out whenever that method runs the lambda.
     */
    @Override
    public void reportLossNotice() {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenSdkReady(() -> requestInterstitialAd());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Sends one interstitial request built from the inherited buildScene and returns at once;
     * results arrive later through the anonymous listener. onRequestResult only builds a message.
     * onError and a null or empty load both mark the load failed and report an error. A non-empty
     * load stores the ad, attaches a listener and notifies the callback.
     */
    private void requestInterstitialAd() {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadInterstitialAd(buildScene().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onRequestResult(int i) {
                long currentTimeMillis = System.currentTimeMillis();
                getPosIdOnRequestResult(KsInterstitialAdAdapter.this);
                String message = logPrefix + StringDecoder.decode("") + i;
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1722935630394L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onError(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                getPosIdOnError(KsInterstitialAdAdapter.this);
                String message = logPrefix + StringDecoder.decode("") + i + StringDecoder.decode("") + str;
                onLoadError(KsInterstitialAdAdapter.this);
                reportLoadError(KsInterstitialAdAdapter.this, i + StringDecoder.decode("") + str);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1722935630394L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                getPosIdOnLoad(KsInterstitialAdAdapter.this);
                String message = logPrefix + StringDecoder.decode("") + list;
                // The null test is evaluated first, so size is never called on a null list.
                if (list == null || list.size() == 0) {
                    onLoadFailed(KsInterstitialAdAdapter.this);
                    reportLoadFailure(KsInterstitialAdAdapter.this, StringDecoder.decode(""));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1722935630394L) {
                        System.out.println(elapsed + "");
                    }
                } else {
                    // Only the first ad is kept; a list of three ads leaves one stored ad and the
                    // other two are dropped.
                    setKsInterstitialAd(KsInterstitialAdAdapter.this, list.get(0));
                    // The stored ad's media extra info goes to the inherited handleRewardCallback
                    // before the listener is built and before onAdLoaded is sent.
                    handleRewardCallback(getKsInterstitialAd(KsInterstitialAdAdapter.this).getMediaExtraInfo());
                    // The listener is written to the field first and read back for attachment
                    // further down, so showAd can later reattach exactly this instance.
                    setAdInteractionListener2(KsInterstitialAdAdapter.this, new KsInterstitialAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long currentTimeMillis = System.currentTimeMillis();
                            getPosIdOnClick(KsInterstitialAdAdapter.this);
                            String message = logPrefix + StringDecoder.decode("");
                            if (getCallbackForClick(KsInterstitialAdAdapter.this) != null) {
                                getClickCallback(KsInterstitialAdAdapter.this).onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1722935630394L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        @Override
                        public void onAdClosed() {
                            long currentTimeMillis = System.currentTimeMillis();
                            getPosIdOnAdClosed(KsInterstitialAdAdapter.this);
                            String message = logPrefix + StringDecoder.decode("");
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1722935630394L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long currentTimeMillis = System.currentTimeMillis();
                            getPosIdOnShow(KsInterstitialAdAdapter.this);
                            String message = logPrefix + StringDecoder.decode("");
                            if (getCallbackOnShow(KsInterstitialAdAdapter.this) != null) {
                                getCallbackForShow(KsInterstitialAdAdapter.this).onAdShow();
                            }
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1722935630394L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        @Override
                        public void onPageDismiss() {
                            long currentTimeMillis = System.currentTimeMillis();
                            getPosIdOnPageDismiss(KsInterstitialAdAdapter.this);
                            String message = logPrefix + StringDecoder.decode("");
                            if (getCallbackForPageDismiss(KsInterstitialAdAdapter.this) != null) {
                                getCallbackOnClose(KsInterstitialAdAdapter.this).onAdClosed();
                            }
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1722935630394L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        @Override
                        public void onSkippedAd() {
                            long currentTimeMillis = System.currentTimeMillis();
                            getPosIdOnSkip(KsInterstitialAdAdapter.this);
                            String message = logPrefix + StringDecoder.decode("");
                            if (getCallbackOnSkip(KsInterstitialAdAdapter.this) != null) {
                                getSkipCallback(KsInterstitialAdAdapter.this).onSkippedVideo();
                            }
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1722935630394L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long currentTimeMillis = System.currentTimeMillis();
                            getPosIdOnVideoPlayEnd(KsInterstitialAdAdapter.this);
                            String message = logPrefix + StringDecoder.decode("");
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1722935630394L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        @Override
                        public void onVideoPlayError(int i, int i2) {
                            long currentTimeMillis = System.currentTimeMillis();
                            getPosIdOnVideoPlayError(KsInterstitialAdAdapter.this);
                            String message = logPrefix + StringDecoder.decode("") + i + StringDecoder.decode("") + i2;
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1722935630394L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            long currentTimeMillis = System.currentTimeMillis();
                            getPosIdOnVideoPlayStart(KsInterstitialAdAdapter.this);
                            String message = logPrefix + StringDecoder.decode("");
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1722935630394L) {
                                System.out.println(elapsed + "");
                            }
                        }
                    });
                    // Attaches the stored listener to the stored ad before onAdLoaded goes out, so
                    // events from the ad already have a receiver.
                    getKsInterstitialAd(KsInterstitialAdAdapter.this).setAdInteractionListener(getAdInteractionListener(KsInterstitialAdAdapter.this));
                    // onAdLoaded is the last step. By the time the callback hears it, both
                    // ksInterstitialAd and adInteractionListener are set, so an immediate showAd
                    // call will not skip.
                    if (getCallbackForLoad(KsInterstitialAdAdapter.this) != null) {
                        getCallbackOnLoad(KsInterstitialAdAdapter.this).onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1722935630394L) {
                        System.out.println(elapsed + "");
                    }
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void showAd(final Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (ksInterstitialAd != null && activity != null) {
            String message = StringDecoder.decode("") + logSuffix;
            // A fresh default config is built on each call, so the sound choice from an earlier
            // show does not carry over.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().build();
            ksInterstitialAd.setAdInteractionListener(adInteractionListener);
            // 0 keeps the SDK default, 1 mutes, any other value enables sound
            if (soundMode != 0) {
                // With soundMode 1 the test soundMode != 1 is false and sound is turned off; with
                // soundMode 3 it is true and sound is turned on.
                config.setVideoSoundEnable(soundMode != 1);
            }
            // Display is left to the SDK; this method neither waits nor reports success, and later
            // events come back through adInteractionListener.
            ksInterstitialAd.showInterstitialAd(activity, config);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1722935630395L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the given adapter's inherited label unchanged. Every getPosIdOn helper does the
     * same, and the listeners call them only for this read.
     */
    public static String getPosIdOnVideoPlayError(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdAdapter.label;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Returns label; called from the SDK close event, which forwards nothing.
     */
    public static String getPosIdOnAdClosed(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdAdapter.label;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Returns label; called first in onPageDismiss.
     */
    public static String getPosIdOnPageDismiss(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdAdapter.label;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Returns the inherited callback field, which may be null. onPageDismiss calls onAdClosed on
     * it only after getCallbackForPageDismiss has checked the same field.
     */
    public static AdListener4 getCallbackOnClose(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adCallback = ksInterstitialAdAdapter.callback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
        return adCallback;
    }

    /**
     * Returns label; called first in onSkippedAd.
     */
    public static String getPosIdOnSkip(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdAdapter.label;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Passes the joined code and message from onError to the inherited reportError.
     */
    public static void reportLoadError(KsInterstitialAdAdapter ksInterstitialAdAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ksInterstitialAdAdapter.reportError(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Calls reportError just as reportLoadError does. It is used for a null or empty load result,
     * with a decoded fixed message instead of an SDK code.
     */
    public static void reportLoadFailure(KsInterstitialAdAdapter ksInterstitialAdAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ksInterstitialAdAdapter.reportError(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the callback used to send onAdLoaded. onInterstitialAdLoad tests the same field
     * through getCallbackForLoad first.
     */
    public static AdListener4 getCallbackOnLoad(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adCallback = ksInterstitialAdAdapter.callback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
        return adCallback;
    }

    /**
     * Returns the callback field so onPageDismiss can test it for null before calling
     * getCallbackOnClose.
     */
    public static AdListener4 getCallbackForPageDismiss(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adCallback = ksInterstitialAdAdapter.callback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
        return adCallback;
    }

    /**
     * Returns label; called at the start of onInterstitialAdLoad, before the null-or-empty test.
     */
    public static String getPosIdOnLoad(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdAdapter.label;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Stores the listener in the adapter and returns the same object; onInterstitialAdLoad ignores
     * the return value.
     */
    public static KsInterstitialAd.AdInteractionListener setAdInteractionListener2(KsInterstitialAdAdapter ksInterstitialAdAdapter, KsInterstitialAd.AdInteractionListener adInteractionListener) {
        long currentTimeMillis = System.currentTimeMillis();
        ksInterstitialAdAdapter.adInteractionListener = adInteractionListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
        return adInteractionListener;
    }

    /**
     * Reads back the stored listener. Right after setAdInteractionListener2, this is the listener
     * just built.
     */
    public static KsInterstitialAd.AdInteractionListener getAdInteractionListener(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        KsInterstitialAd.AdInteractionListener adInteractionListener = ksInterstitialAdAdapter.adInteractionListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
        return adInteractionListener;
    }

    /**
     * Returns the callback that receives onAdClicked, after getCallbackForClick has found it
     * non-null.
     */
    public static AdListener4 getClickCallback(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adCallback = ksInterstitialAdAdapter.callback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
        return adCallback;
    }

    /**
     * Returns the callback field for the null test in onAdShow.
     */
    public static AdListener4 getCallbackOnShow(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adCallback = ksInterstitialAdAdapter.callback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
        return adCallback;
    }

    /**
     * Returns the callback field for the null test before onAdLoaded is sent.
     */
    public static AdListener4 getCallbackForLoad(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adCallback = ksInterstitialAdAdapter.callback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
        return adCallback;
    }

    /**
     * Returns label; called from onVideoPlayStart.
     */
    public static String getPosIdOnVideoPlayStart(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdAdapter.label;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Returns label; called from onVideoPlayEnd.
     */
    public static String getPosIdOnVideoPlayEnd(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdAdapter.label;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Returns label; called first in the SDK error path.
     */
    public static String getPosIdOnError(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdAdapter.label;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Calls the inherited markLoadFailed. onError uses this helper, and onLoadFailed does the same
     * for a null or empty result.
     */
    public static void onLoadError(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        ksInterstitialAdAdapter.markLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Overwrites any earlier ad with the new one and returns it; onInterstitialAdLoad passes
     * list.get(0) and ignores the return value.
     */
    public static KsInterstitialAd setKsInterstitialAd(KsInterstitialAdAdapter ksInterstitialAdAdapter, KsInterstitialAd ksInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ksInterstitialAdAdapter.ksInterstitialAd = ksInterstitialAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
        return ksInterstitialAd;
    }

    /**
     * Returns label; called first in onAdClicked.
     */
    public static String getPosIdOnClick(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdAdapter.label;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Returns the callback field for the null test in onSkippedAd.
     */
    public static AdListener4 getCallbackOnSkip(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adCallback = ksInterstitialAdAdapter.callback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
        return adCallback;
    }

    /**
     * Reads the stored ad. onInterstitialAdLoad uses it just after setKsInterstitialAd, when it
     * holds the ad from list.get(0).
     */
    public static KsInterstitialAd getKsInterstitialAd(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        KsInterstitialAd ksInterstitialAd = ksInterstitialAdAdapter.ksInterstitialAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
        return ksInterstitialAd;
    }

    /**
     * Returns the callback field for the null test in onAdClicked.
     */
    public static AdListener4 getCallbackForClick(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adCallback = ksInterstitialAdAdapter.callback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
        return adCallback;
    }

    /**
     * Returns label; called first in onRequestResult.
     */
    public static String getPosIdOnRequestResult(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdAdapter.label;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Calls markLoadFailed, like onLoadError, but on the null or empty load path.
     */
    public static void onLoadFailed(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        ksInterstitialAdAdapter.markLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the callback that receives onSkippedVideo once getCallbackOnSkip has found it
     * non-null.
     */
    public static AdListener4 getSkipCallback(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adCallback = ksInterstitialAdAdapter.callback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
        return adCallback;
    }

    /**
     * Returns label; called first in onAdShow.
     */
    public static String getPosIdOnShow(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdAdapter.label;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Returns the callback that receives onAdShow after the null test passes.
     */
    public static AdListener4 getCallbackForShow(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adCallback = ksInterstitialAdAdapter.callback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
        return adCallback;
    }
}
