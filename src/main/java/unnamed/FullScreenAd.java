/*
 * Wraps a full-screen video ad from the Ks ad SDK behind the base loader's interface.
 * reportLossNotice starts the load, which waits until the SDK is ready. The load callback keeps
 * the first returned ad in `ad` and reports success or failure to the shared `listener` and the
 * error recorder. showAd then attaches an interaction listener that forwards click, start, skip,
 * end and dismiss events to that same listener before it displays the ad. The static helpers let
 * the anonymous callbacks read or write `ad`, `listener` and `tag`, so a load must succeed before
 * showAd or getAdInfo can work.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Keeps at most one loaded full-screen ad per instance, so a second successful load replaces the
 * first.
 */
public class FullScreenAd extends KsBaseAdLoader {

    /**
     * Stays null until a load callback returns a usable ad; showAd and getAdInfo both depend on
     * it.
     */
    public KsFullScreenVideoAd ad;

    /**
     * Passes every argument to the base loader unchanged and starts no request; loading begins
     * only when reportLossNotice is called.
     */
    public FullScreenAd(Context context, AdSlot2 adSlot, PositionConfigBean.PositionConfigItem positionConfigItem,
                        AdListener4 listener, NativeAdInfo adInfo, String str) {
        super(context, adSlot, positionConfigItem, listener, adInfo, str);
    }


    /**
     * Returns true on every call, whether or not an ad has loaded, so callers cannot use it to
     * check that `ad` is set; showAd does its own null and enable checks.
     */
    @Override
    public boolean isReady() {
        long enter = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1722935630390L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Has the same body as isReady and always returns true.
     */
    public boolean isReady6() {
        long enter = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1722935630390L) {
            System.out.println(elapsed + "");
        }
        return true;
    }


    /**
     * Fails with a NullPointerException if called before a successful load, because `this.ad` is
     * dereferenced first.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long enter = System.currentTimeMillis();
        // The SDK keeps the ad info in a private field, read it reflectively
        Field declaredField = this.ad.getClass().getDeclaredField(StringDecoder.decode(""));
        // Without setAccessible the read of a private field throws IllegalAccessException.
        declaredField.setAccessible(true);
        // The cast assumes the field holds an AdInfo; any other type throws ClassCastException,
        // which the throws clause passes on to the caller.
        AdInfo adInfo = (AdInfo) declaredField.get(this.ad);
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1722935630390L) {
            System.out.println(elapsed + "");
        }
        return adInfo;
    }

    /**
     * Does not load anything itself; it hands loadFullScreenAd to the base class's
     * runWhenSdkReady, so the request is sent only once that helper decides the SDK is ready.
     */
    @Override
    public void reportLossNotice() {
        long enter = System.currentTimeMillis();
        runWhenSdkReady(() -> loadFullScreenAd());
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1722935630390L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Sends one asynchronous request, and the results arrive only through the listener below, so
     * this method returns before any ad is stored.
     */
    private void loadFullScreenAd() {
        long enter = System.currentTimeMillis();
        // The scene comes from the base class's buildScene, so which slot is requested is decided
        // there.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildScene().build(),
                new KsLoadManager.FullScreenVideoAdListener() {
                    // Handles a request that failed outright: the loader is marked as failed, and
                    // then the SDK's error code and message are joined into one string for the
                    // error record.
                    @Override
                    public void onError(int i, String str) {
                        long enter = System.currentTimeMillis();
                        FullScreenAd.getAdPosition(FullScreenAd.this);
                        String message = StringDecoder.decode("") + i + StringDecoder.decode("") + str;
                        // The failure notice goes out before the error is recorded, so a listener
                        // reacting to onLoadFailure runs before recordError sees the code.
                        FullScreenAd.notifyLoadFailed(FullScreenAd.this);
                        FullScreenAd.reportLoadError(FullScreenAd.this, String.valueOf(i) + StringDecoder.decode("") + str);
                        long elapsed = System.currentTimeMillis() - enter;
                        if (elapsed > 1722935630390L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                        long enter = System.currentTimeMillis();
                        FullScreenAd.getAdSource(FullScreenAd.this);
                        StringDecoder.decode("");
                        // Treats all three cases as "no ad". For example, a null list, an empty
                        // list, or a list whose index 0 is null all call onLoadFailure and record
                        // an error, then return without touching `ad`.
                        if (list == null || list.size() <= 0 || list.get(0) == null) {
                            FullScreenAd.notifyNoAd(FullScreenAd.this);
                            FullScreenAd.reportPlayError(FullScreenAd.this, StringDecoder.decode(""));
                            long elapsed = System.currentTimeMillis() - enter;
                            if (elapsed > 1722935630390L) {
                                System.out.println(elapsed + "");
                            }
                            return;
                        }
                        // Keeps only element 0; with a list of three ads the other two are
                        // dropped.
                        FullScreenAd.setAd(FullScreenAd.this, list.get(0));
                        // Runs after `ad` is assigned, because it reads the media extra info
                        // through getAd; calling it earlier would dereference null.
                        FullScreenAd.this.handleRewardCallback(FullScreenAd.getAd(FullScreenAd.this).getMediaExtraInfo());
                        // The null check and the call both read the same `listener` field through
                        // different helpers, so onAdLoaded runs only when a listener was supplied;
                        // the ad stays stored either way.
                        if (FullScreenAd.getAdCallback(FullScreenAd.this) != null) {
                            FullScreenAd.getLoadedListener(FullScreenAd.this).onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - enter;
                        if (elapsed > 1722935630390L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    // Does nothing with the result list; only onFullScreenVideoAdLoad stores an
                    // ad.
                    @Override
                    public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                        long enter = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - enter;
                        if (elapsed > 1722935630390L) {
                            System.out.println(elapsed + "");
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1722935630390L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Does nothing at all, with no callback and no error, unless an ad is stored, the SDK reports
     * it as enabled, and an activity is given.
     */
    @Override
    public void showAd(Activity activity) {
        long enter = System.currentTimeMillis();
        if (this.ad != null && this.ad.isAdEnable() && activity != null) {
            // showLandscape(false) asks the SDK to play the video in portrait.
            KsVideoPlayConfig build = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            String priceText = StringDecoder.decode("") + this.reportedPrice;
            // The interaction listener is set before showFullScreenVideoAd, so events fired as
            // soon as playback starts already reach it; calling showAd again replaces the earlier
            // listener on the same ad.
            this.ad.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                // Forwards a click to onAdClicked, but only when a listener exists; the tag read
                // above has no effect on the result.
                @Override
                public void onAdClicked() {
                    long enter = System.currentTimeMillis();
                    FullScreenAd.getClickTag(FullScreenAd.this);
                    StringDecoder.decode("");
                    if (FullScreenAd.getClickListener(FullScreenAd.this) != null) {
                        FullScreenAd.getPlayListener(FullScreenAd.this).onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - enter;
                    if (elapsed > 1722935630390L) {
                        System.out.println(elapsed + "");
                    }
                }

                // On dismissal, calls onRewardFinish first and then onAdClosed, in that fixed
                // order, so a receiver can settle the reward before it handles the close.
                @Override
                public void onPageDismiss() {
                    long enter = System.currentTimeMillis();
                    FullScreenAd.getRequestTag(FullScreenAd.this);
                    StringDecoder.decode("");
                    if (FullScreenAd.getRewardListener(FullScreenAd.this) != null) {
                        FullScreenAd.getDismissListener(FullScreenAd.this).onRewardFinish();
                        FullScreenAd.getCloseListener(FullScreenAd.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - enter;
                    if (elapsed > 1722935630390L) {
                        System.out.println(elapsed + "");
                    }
                }

                // Forwards a skip as onSkippedVideo when a listener exists. Nothing here stops
                // onPageDismiss from also firing afterwards.
                @Override
                public void onSkippedVideo() {
                    long enter = System.currentTimeMillis();
                    FullScreenAd.getSkipTag(FullScreenAd.this);
                    StringDecoder.decode("");
                    if (FullScreenAd.getLoadListener(FullScreenAd.this) != null) {
                        FullScreenAd.getSkipCallback(FullScreenAd.this).onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - enter;
                    if (elapsed > 1722935630390L) {
                        System.out.println(elapsed + "");
                    }
                }

                // Reports the end of playback as onVideoFinish; the reward and close notices come
                // only from onPageDismiss.
                @Override
                public void onVideoPlayEnd() {
                    long enter = System.currentTimeMillis();
                    FullScreenAd.getEndTag(FullScreenAd.this);
                    StringDecoder.decode("");
                    if (FullScreenAd.getCompleteListener(FullScreenAd.this) != null) {
                        FullScreenAd.getSkipListener(FullScreenAd.this).onVideoFinish();
                    }
                    long elapsed = System.currentTimeMillis() - enter;
                    if (elapsed > 1722935630390L) {
                        System.out.println(elapsed + "");
                    }
                }

                // Builds a string from the two SDK error codes but passes it to no listener, so a
                // playback error produces no callback here.
                @Override
                public void onVideoPlayError(int i, int i2) {
                    long enter = System.currentTimeMillis();
                    FullScreenAd.getErrorTag(FullScreenAd.this);
                    String message = StringDecoder.decode("") + i + StringDecoder.decode("") + i2;
                    long elapsed = System.currentTimeMillis() - enter;
                    if (elapsed > 1722935630390L) {
                        System.out.println(elapsed + "");
                    }
                }

                // Playback start is what gets reported as onAdShow, rather than the call to showAd
                // itself.
                @Override
                public void onVideoPlayStart() {
                    long enter = System.currentTimeMillis();
                    FullScreenAd.getPlayTag(FullScreenAd.this);
                    StringDecoder.decode("");
                    if (FullScreenAd.getAdListener(FullScreenAd.this) != null) {
                        FullScreenAd.getInteractionListener(FullScreenAd.this).onAdShow();
                    }
                    long elapsed = System.currentTimeMillis() - enter;
                    if (elapsed > 1722935630390L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
            // The play config built above is passed here; the SDK then opens its own full-screen
            // page over the given activity.
            this.ad.showFullScreenVideoAd(activity, build);
        }
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1722935630390L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Used when the response holds no usable ad; it has the same effect as notifyLoadFailed, since
     * both call onLoadFailure.
     */
    public static void notifyNoAd(FullScreenAd fullScreenAd) {
        long enter = System.currentTimeMillis();
        fullScreenAd.onLoadFailure();
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1722935630390L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Used on a request error; the base class's onLoadFailure decides what the listener is told.
     */
    public static void notifyLoadFailed(FullScreenAd fullScreenAd) {
        long enter = System.currentTimeMillis();
        fullScreenAd.onLoadFailure();
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1722935630390L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Records the error text through the base class's recordError; it does the same thing as
     * reportPlayError.
     */
    public static void reportLoadError(FullScreenAd fullScreenAd, String str) {
        long enter = System.currentTimeMillis();
        fullScreenAd.recordError(str);
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1722935630390L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Despite the different name, the no-ad path uses this and it records the text in the same way
     * as reportLoadError.
     */
    public static void reportPlayError(FullScreenAd fullScreenAd, String str) {
        long enter = System.currentTimeMillis();
        fullScreenAd.recordError(str);
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1722935630390L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the base class's `tag`; each tag helper below returns the same field.
     */
    public static String getAdSource(FullScreenAd fullScreenAd) {
        long enter = System.currentTimeMillis();
        String str = fullScreenAd.tag;
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1722935630390L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Writes the field and returns the same ad that was passed in, so a caller can use the
     * assignment as an expression.
     */
    public static KsFullScreenVideoAd setAd(FullScreenAd fullScreenAd, KsFullScreenVideoAd ksFullScreenVideoAd) {
        long enter = System.currentTimeMillis();
        fullScreenAd.ad = ksFullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1722935630390L) {
            System.out.println(elapsed + "");
        }
        return ksFullScreenVideoAd;
    }

    /**
     * Each AdListener4 helper from here on returns the same `listener` field, so a null check
     * through one helper and a call through another always see the same object.
     */
    public static AdListener4 getLoadedListener(FullScreenAd fullScreenAd) {
        long enter = System.currentTimeMillis();
        AdListener4 adCallback4 = fullScreenAd.listener;
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1722935630390L) {
            System.out.println(elapsed + "");
        }
        return adCallback4;
    }

    public static AdListener4 getAdListener(FullScreenAd fullScreenAd) {
        long enter = System.currentTimeMillis();
        AdListener4 adCallback4 = fullScreenAd.listener;
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1722935630390L) {
            System.out.println(elapsed + "");
        }
        return adCallback4;
    }

    public static AdListener4 getAdCallback(FullScreenAd fullScreenAd) {
        long enter = System.currentTimeMillis();
        AdListener4 adCallback4 = fullScreenAd.listener;
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1722935630390L) {
            System.out.println(elapsed + "");
        }
        return adCallback4;
    }

    public static AdListener4 getCompleteListener(FullScreenAd fullScreenAd) {
        long enter = System.currentTimeMillis();
        AdListener4 adCallback4 = fullScreenAd.listener;
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1722935630390L) {
            System.out.println(elapsed + "");
        }
        return adCallback4;
    }

    public static AdListener4 getSkipListener(FullScreenAd fullScreenAd) {
        long enter = System.currentTimeMillis();
        AdListener4 adCallback4 = fullScreenAd.listener;
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1722935630390L) {
            System.out.println(elapsed + "");
        }
        return adCallback4;
    }

    public static AdListener4 getPlayListener(FullScreenAd fullScreenAd) {
        long enter = System.currentTimeMillis();
        AdListener4 adCallback4 = fullScreenAd.listener;
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1722935630390L) {
            System.out.println(elapsed + "");
        }
        return adCallback4;
    }

    public static AdListener4 getLoadListener(FullScreenAd fullScreenAd) {
        long enter = System.currentTimeMillis();
        AdListener4 adCallback4 = fullScreenAd.listener;
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1722935630390L) {
            System.out.println(elapsed + "");
        }
        return adCallback4;
    }

    public static AdListener4 getInteractionListener(FullScreenAd fullScreenAd) {
        long enter = System.currentTimeMillis();
        AdListener4 adCallback4 = fullScreenAd.listener;
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1722935630390L) {
            System.out.println(elapsed + "");
        }
        return adCallback4;
    }

    public static AdListener4 getCloseListener(FullScreenAd fullScreenAd) {
        long enter = System.currentTimeMillis();
        AdListener4 adCallback4 = fullScreenAd.listener;
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1722935630390L) {
            System.out.println(elapsed + "");
        }
        return adCallback4;
    }

    public static AdListener4 getRewardListener(FullScreenAd fullScreenAd) {
        long enter = System.currentTimeMillis();
        AdListener4 adCallback4 = fullScreenAd.listener;
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1722935630390L) {
            System.out.println(elapsed + "");
        }
        return adCallback4;
    }

    /**
     * Reads `ad` without a null check; the load callback calls it only after setAd has stored a
     * non-null ad.
     */
    public static KsFullScreenVideoAd getAd(FullScreenAd fullScreenAd) {
        long enter = System.currentTimeMillis();
        KsFullScreenVideoAd ksFullScreenVideoAd = fullScreenAd.ad;
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1722935630390L) {
            System.out.println(elapsed + "");
        }
        return ksFullScreenVideoAd;
    }

    /**
     * Returns `tag`; the error callback discards the value.
     */
    public static String getAdPosition(FullScreenAd fullScreenAd) {
        long enter = System.currentTimeMillis();
        String str = fullScreenAd.tag;
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1722935630390L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static AdListener4 getClickListener(FullScreenAd fullScreenAd) {
        long enter = System.currentTimeMillis();
        AdListener4 adCallback4 = fullScreenAd.listener;
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1722935630390L) {
            System.out.println(elapsed + "");
        }
        return adCallback4;
    }

    public static AdListener4 getDismissListener(FullScreenAd fullScreenAd) {
        long enter = System.currentTimeMillis();
        AdListener4 adCallback4 = fullScreenAd.listener;
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1722935630390L) {
            System.out.println(elapsed + "");
        }
        return adCallback4;
    }

    /**
     * Returns `tag`; the play-end callback discards the value.
     */
    public static String getEndTag(FullScreenAd fullScreenAd) {
        long enter = System.currentTimeMillis();
        String str = fullScreenAd.tag;
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1722935630390L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static String getSkipTag(FullScreenAd fullScreenAd) {
        long enter = System.currentTimeMillis();
        String str = fullScreenAd.tag;
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1722935630390L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Returns `tag`; the play-error callback reads it but never uses it.
     */
    public static String getErrorTag(FullScreenAd fullScreenAd) {
        long enter = System.currentTimeMillis();
        String str = fullScreenAd.tag;
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1722935630390L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static String getPlayTag(FullScreenAd fullScreenAd) {
        long enter = System.currentTimeMillis();
        String str = fullScreenAd.tag;
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1722935630390L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static String getRequestTag(FullScreenAd fullScreenAd) {
        long enter = System.currentTimeMillis();
        String str = fullScreenAd.tag;
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1722935630390L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static String getClickTag(FullScreenAd fullScreenAd) {
        long enter = System.currentTimeMillis();
        String str = fullScreenAd.tag;
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1722935630390L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Returns `listener`; the skip callback calls onSkippedVideo on it after checking the same
     * field through getLoadListener.
     */
    public static AdListener4 getSkipCallback(FullScreenAd fullScreenAd) {
        long enter = System.currentTimeMillis();
        AdListener4 adCallback4 = fullScreenAd.listener;
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1722935630390L) {
            System.out.println(elapsed + "");
        }
        return adCallback4;
    }

}
