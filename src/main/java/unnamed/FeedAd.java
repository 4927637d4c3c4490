/*
 * Runs one feed ad through load, display and lifecycle on top of AbstractAdController2. loadAd
 * sends buildAdRequest() to MeteorAdSdk. A result is stored in the public adView field and
 * reported to the inherited adListener, while a failure marks the load failed and passes on an
 * error text. showAd needs that stored view plus an activity and a container from the native ad
 * info. It installs an interaction listener that relays show, click, skip, close, failure and
 * video events to adListener, then adds the rendered view to the container. The static helpers
 * read positionId, sourceName, sourceId or adListener, or forward to the inherited error hooks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

/* 信息流广告控制器 */
public class FeedAd extends AbstractAdController2 {

    // 包装广告布局
    public AdView adView;

    /**
     * Passes every argument unchanged to AbstractAdController2. adView stays null until a load
     * result arrives, so showAd and the lifecycle methods have no view to act on before then.
     */
    public FeedAd(Context context, AdSlot2 adSlotParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 callbackListener, NativeAdInfo nativeAdInfo, String param) {
        super(context, adSlotParams, positionConfigItem, callbackListener, nativeAdInfo, param);
    }

    /**
     * Returns the inherited positionId, read here by the click relay in showAd. The timing wrapper
     * around the read recurs in every method below. It takes the milliseconds between two clock
     * reads and prints them only when they exceed the fixed threshold, and it never changes what
     * the method returns.
     */
    public static String getTitle(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        String extra = feedAd.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return extra;
    }

    /**
     * Returns the inherited adListener. The show-failure relay tests this reference with
     * instanceof AdCallback to choose between the detailed and the plain error callback.
     */
    public static AdListener4 getLoader(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = feedAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns positionId, read by the show relay in showAd.
     */
    public static String getSubtitle(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        String extra = feedAd.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return extra;
    }

    /**
     * Returns positionId, read by the skipped-video relay.
     */
    public static String getDescription(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        String extra = feedAd.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return extra;
    }

    /**
     * Returns positionId, read by the load failure callback together with sourceId.
     */
    public static String getButtonText(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        String extra = feedAd.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return extra;
    }

    /**
     * Returns the inherited sourceName, read first when a load result arrives, before the view is
     * stored.
     */
    public static String getImageUrl(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        String label = feedAd.sourceName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return label;
    }

    /**
     * Forwards the text to the inherited onShowError. The tracking relay in showAd calls it with
     * the event type and reason concatenated into one string, so tracking events reach the same
     * hook as show errors.
     */
    public static void setTitle(FeedAd feedAd, String value) {
        long startTime = System.currentTimeMillis();
        feedAd.onShowError(value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the inherited sourceId, read by the tracking relay.
     */
    public static String getIconUrl(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        String clickable = feedAd.sourceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return clickable;
    }

    /**
     * Forwards the text to the inherited onLoadError. The load failure callback calls it with code
     * and message joined, and only after closeAd has already reported onLoadFailed.
     */
    public static void setDescription(FeedAd feedAd, String description) {
        long startTime = System.currentTimeMillis();
        feedAd.onLoadError(description);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns sourceId, read when a load result arrives.
     */
    public static String getSourceName(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        String clickable = feedAd.sourceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return clickable;
    }

    /**
     * Returns adListener; the close relay calls onAdFinished on it and then onAdClosed.
     */
    public static AdListener4 getCloseHolder(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = feedAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns sourceId, read by the click relay.
     */
    public static String getClickTag(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        String clickable = feedAd.sourceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return clickable;
    }

    /**
     * Returns sourceName, read first by the show-failure relay.
     */
    public static String getVideoTag(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        String label = feedAd.sourceName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return label;
    }

    /**
     * Forwards to onShowError, like setTitle. The show-failure relay calls it before choosing a
     * listener callback, so the error text reaches the controller even when adListener is null.
     */
    public static void setVideoTag(FeedAd feedAd, String videoTag) {
        long startTime = System.currentTimeMillis();
        feedAd.onShowError(videoTag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns adListener, on which the skip relay calls onSkippedVideo.
     */
    public static AdListener4 getSkipHolder(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = feedAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns sourceName, read first by the show relay.
     */
    public static String getCompleteTag(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        String label = feedAd.sourceName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return label;
    }

    /**
     * Returns sourceId, read by the video start handler.
     */
    public static String getStartTag(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        String clickable = feedAd.sourceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return clickable;
    }

    /**
     * Returns sourceId, read by the video completion relay.
     */
    public static String getCompleteHint(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        String clickable = feedAd.sourceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return clickable;
    }

    /**
     * Returns sourceId, read by the show-failure relay.
     */
    public static String getErrorTag(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        String clickable = feedAd.sourceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return clickable;
    }

    /**
     * Returns adListener for the AdCallback cast on show failure. The cast cannot fail after
     * getLoader's instanceof test, because both helpers read the same field.
     */
    public static AdListener4 getPlayerHolder(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = feedAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns adListener. The load result checks it for null before getPlayHolder calls
     * onAdLoaded, and both read the same field, so the check covers the call.
     */
    public static AdListener4 getClickHolder(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = feedAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns positionId, read by the tracking relay.
     */
    public static String getNameTag(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        String extra = feedAd.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return extra;
    }

    /**
     * Returns sourceName, read first by the skip relay.
     */
    public static String getStartAction(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        String label = feedAd.sourceName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return label;
    }

    /**
     * Returns positionId, read by the show-failure relay.
     */
    public static String getErrorHint(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        String extra = feedAd.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return extra;
    }

    /**
     * Stores the view in the public adView field and returns the same reference. Passing null
     * clears it, after which showAd takes its failure branch and the lifecycle methods skip the
     * view.
     */
    public static AdView setAdView(FeedAd feedAd, AdView adView) {
        long startTime = System.currentTimeMillis();
        feedAd.adView = adView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return adView;
    }

    /**
     * Returns adListener, on which the load result calls onAdLoaded.
     */
    public static AdListener4 getPlayHolder(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = feedAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns sourceId, read by the show relay.
     */
    public static String getCloseTag(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        String clickable = feedAd.sourceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return clickable;
    }

    /**
     * Returns positionId, read by the video start handler.
     */
    public static String getVideoHint(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        String extra = feedAd.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return extra;
    }

    /**
     * Returns adListener for the null check that guards the skip relay.
     */
    public static AdListener4 getSkipHolderAlt(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = feedAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns adListener, on which video completion calls onVideoFinished.
     */
    public static AdListener4 getResumeHolder(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = feedAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns adListener for the null check that guards both close callbacks.
     */
    public static AdListener4 getPauseHolder(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = feedAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns adListener for the null check that guards the video completion relay.
     */
    public static AdListener4 getRenderHolder(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = feedAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns sourceId, read by the skip relay.
     */
    public static String getRewardTag(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        String clickable = feedAd.sourceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return clickable;
    }

    /**
     * Returns positionId, read by the video completion relay.
     */
    public static String getRewardHint(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        String extra = feedAd.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return extra;
    }

    /**
     * Returns adListener, on which the click relay calls onAdClicked.
     */
    public static AdListener4 getRewardHolder(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = feedAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns sourceId, read on the onSuccess path of the load callback.
     */
    public static String getOpenTag(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        String clickable = feedAd.sourceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return clickable;
    }

    /**
     * Calls the inherited onLoadFailed with no reason attached. The load failure callback runs it
     * before setDescription hands over the code and message.
     */
    public static void closeAd(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        feedAd.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns positionId, read by the close relay.
     */
    public static String getShowHint(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        String extra = feedAd.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return extra;
    }

    /**
     * Returns sourceName, read first by the video completion relay.
     */
    public static String getShowTag(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        String label = feedAd.sourceName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return label;
    }

    /**
     * Returns sourceId, read by the load failure callback.
     */
    public static String getSourceTag(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        String clickable = feedAd.sourceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return clickable;
    }

    /**
     * Returns sourceName, read first by the video start handler.
     */
    public static String getExposeTag(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        String label = feedAd.sourceName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return label;
    }

    /**
     * Returns adListener for the null check that guards both branches of the show-failure relay.
     */
    public static AdListener4 getExposeHolder(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = feedAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns adListener for the null check that guards the click relay.
     */
    public static AdListener4 getAdHolder(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = feedAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns sourceName, read first on the onSuccess path of the load callback.
     */
    public static String getLoadTag(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        String label = feedAd.sourceName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return label;
    }

    /**
     * Returns positionId, read when a load result arrives.
     */
    public static String getLoadHint(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        String extra = feedAd.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return extra;
    }

    /**
     * Returns sourceName, read first by the load failure callback.
     */
    public static String getFailTag(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        String label = feedAd.sourceName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return label;
    }

    /**
     * Returns sourceName, read first by the close relay.
     */
    public static String getCloseHint(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        String label = feedAd.sourceName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return label;
    }

    /**
     * Returns sourceName, read first by the tracking relay.
     */
    public static String getPlayTag(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        String label = feedAd.sourceName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return label;
    }

    /**
     * Returns adListener for the null check that guards the show relay.
     */
    public static AdListener4 getClickListener(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = feedAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns sourceName, read first by the click relay.
     */
    public static String getClickHint(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        String label = feedAd.sourceName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return label;
    }

    /**
     * Returns adListener, on which a show failure calls onAdShowFailed when the listener is not an
     * AdCallback.
     */
    public static AdListener4 getCacheHolder(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = feedAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns adListener, on which the close relay calls onAdClosed after onAdFinished.
     */
    public static AdListener4 getDismissHolder(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = feedAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns adListener, on which the show relay calls onAdShowed.
     */
    public static AdListener4 getShowHolder(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = feedAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns positionId, read on the onSuccess path of the load callback.
     */
    public static String getFailHint(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        String extra = feedAd.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return extra;
    }

    /**
     * Returns sourceId, read by the close relay.
     */
    public static String getOpenHint(FeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        String clickable = feedAd.sourceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return clickable;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reports AdSourceType.FEED whatever state the controller is in, loaded or not.
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return type;
    }

    @Override
    public JSONObject getConfigJson() {
        // Returns the stored view's getExtraInfo(), or null before any load result has set adView.
        // The assignment to an AdBaseObject local compiles because AdView is an AdBaseObject, as
        // the callback casts also require.
        long startTime = System.currentTimeMillis();
        JSONObject configJson = null;
        AdBaseObject adBaseObject = adView;
        if (adBaseObject != null) {
            configJson = adBaseObject.getExtraInfo();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return configJson;
    }

    @Override
    public void onPause() {
        // Runs the base pause first, then pauses the view if one has been loaded. Before a load
        // result, only the base pause runs.
        long startTime = System.currentTimeMillis();
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean isReady() {
        // Returns true whether or not adView has been set, so a caller may reach showAd before a
        // load result. showAd then takes its failure branch and reports onAdShowFailed.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Hands buildAdRequest() and a callback to MeteorAdSdk.decode().getIds. The callback, not
        // this method, sets adView and notifies adListener, so returning from loadAd does not mean
        // the ad is ready to show.
        MeteorAdSdk.decode().getIds(context, buildAdRequest(), new AdLoadCallback5<AdView>() {
            // Handles a result delivered through onSuccess. It reads sourceName, sourceId and
            // positionId and builds a message string, but stores no view and fires no listener
            // callback; only the onResult path does those.
            public void getIds(AdView adView) {
                long startTime = System.currentTimeMillis();
                getLoadTag(FeedAd.this);
                String message = StringDecoder.decode("") + getOpenTag(FeedAd.this)
                        + StringDecoder.decode("") + getFailHint(FeedAd.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722935623727L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onSuccess(AdBaseObject adView) {
                long startTime = System.currentTimeMillis();
                // The cast assumes the SDK delivers an AdView. Any other AdBaseObject would throw
                // ClassCastException here.
                getIds((AdView) adView);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722935623727L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onResult(AdBaseObject baseObject) {
                long startTime = System.currentTimeMillis();
                // Resolves to the callback's own setTitle(AdView) below, which stores the view and
                // reports onAdLoaded. It does not reach FeedAd's static setTitle, which reports a
                // show error. The cast carries the same AdView precondition as onSuccess.
                setTitle((AdView) baseObject);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722935623727L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onFail(int code, String info) {
                long startTime = System.currentTimeMillis();
                getFailTag(FeedAd.this);
                String message = StringDecoder.decode("") + getSourceTag(FeedAd.this)
                        + StringDecoder.decode("") + getButtonText(FeedAd.this)
                        + StringDecoder.decode("") + code
                        + StringDecoder.decode("") + info;
                // Marks the load failed first, then passes the code and message to onLoadError.
                // adView is not touched, so a view from an earlier successful load stays stored.
                closeAd(FeedAd.this);
                setDescription(FeedAd.this, code + StringDecoder.decode("") + info);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722935623727L) {
                    System.out.println(elapsed + "");
                }
            }

            // Stores the view before notifying, so a listener that calls showAd from onAdLoaded
            // finds adView already set.
            public void setTitle(AdView adData) {
                long startTime = System.currentTimeMillis();
                getImageUrl(FeedAd.this);
                String message = StringDecoder.decode("") + getSourceName(FeedAd.this)
                        + StringDecoder.decode("") + getLoadHint(FeedAd.this);
                // 赋值Adview对象
                setAdView(FeedAd.this, adData);
                // With no listener the view is still stored, and a later showAd can use it.
                if (getClickHolder(FeedAd.this) != null) {
                    getPlayHolder(FeedAd.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722935623727L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onDestroy() {
        // Runs the base destroy, then destroys the view if one is loaded. The field is not reset
        // to null here, so code running after destroy still sees the view reference.
        long startTime = System.currentTimeMillis();
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onResume() {
        // Mirrors onPause: the base resume runs first, then the view's resume when a view is
        // loaded.
        long startTime = System.currentTimeMillis();
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void showAd(final Activity baseActivity) {
        long startTime = System.currentTimeMillis();
        // All four must hold: a loaded view, an activity to render into, native ad info, and its
        // container. If any is missing, the else branch reports onAdShowFailed and nothing is
        // added.
        if (adView != null
                && baseActivity != null
                && getNativeAdInfo() != null
                && getNativeAdInfo().getContainer() != null) {
            if (getStatisticsAdBean() != null) {
                // Passes the statistics price and the inherited ecpm to the view only when a
                // statistics bean exists; otherwise the view is shown without them. The
                // interaction listener is then set before createView builds the view added to the
                // container, so the view has its listener from the moment it exists.
                adView.setLocation(getStatisticsAdBean().price, ecpm);
            }
            // 广告包装布局交互回调
            adView.setListener(new AdInteractionListener2() {
                @Override
                public void onAdShow() {
                    long startTime = System.currentTimeMillis();
                    getCompleteTag(FeedAd.this);
                    String message = StringDecoder.decode("") + getCloseTag(FeedAd.this)
                            + StringDecoder.decode("") + getSubtitle(FeedAd.this);
                    // Each relay in this listener checks adListener for null through one helper
                    // and calls through another. Both helpers read the same field, so the check
                    // covers the call.
                    if (getClickListener(FeedAd.this) != null) {
                        // 展示
                        getShowHolder(FeedAd.this).onAdShowed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1722935623727L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onAdClicked() {
                    long startTime = System.currentTimeMillis();
                    getClickHint(FeedAd.this);
                    String message = StringDecoder.decode("") + getClickTag(FeedAd.this)
                            + StringDecoder.decode("") + getTitle(FeedAd.this);
                    // A click reaches the listener as onAdClicked, with no click data passed
                    // along.
                    if (getAdHolder(FeedAd.this) != null) {
                        // 广告点击
                        getRewardHolder(FeedAd.this).onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1722935623727L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onSkippedVideo() {
                    long startTime = System.currentTimeMillis();
                    getStartAction(FeedAd.this);
                    String message = StringDecoder.decode("") + getRewardTag(FeedAd.this)
                            + StringDecoder.decode("") + getDescription(FeedAd.this);
                    // A skip reaches the listener as onSkippedVideo only when adListener is set.
                    if (getSkipHolderAlt(FeedAd.this) != null) {
                        getSkipHolder(FeedAd.this).onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1722935623728L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onAdClosed() {
                    long startTime = System.currentTimeMillis();
                    getCloseHint(FeedAd.this);
                    String message = StringDecoder.decode("") + getOpenHint(FeedAd.this)
                            + StringDecoder.decode("") + getShowHint(FeedAd.this);
                    // A close fires two callbacks on the same listener, in this order:
                    // onAdFinished first, then onAdClosed.
                    if (getPauseHolder(FeedAd.this) != null) {
                        getCloseHolder(FeedAd.this).onAdFinished();// 关闭
                        getDismissHolder(FeedAd.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1722935623727L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    long startTime = System.currentTimeMillis();
                    getVideoTag(FeedAd.this);
                    String message = StringDecoder.decode("") + getErrorTag(FeedAd.this)
                            + StringDecoder.decode("") + getErrorHint(FeedAd.this);
                    // The joined code and message reach onShowError before the listener branch, so
                    // the controller records them even when adListener is null.
                    setVideoTag(FeedAd.this, code + StringDecoder.decode("") + msg);
                    if (getExposeHolder(FeedAd.this) != null) {
                        // An AdCallback listener gets the code and message wrapped in AdError2
                        // through onAdEvent, while any other listener gets only onAdShowFailed
                        // without details. For example, code 3 with message "timeout" reaches an
                        // AdCallback as AdError2(3, "timeout").
                        if (getLoader(FeedAd.this) instanceof AdCallback) {
                            // 失败
                            ((AdCallback) getPlayerHolder(FeedAd.this)).onAdEvent(new AdError2(code, msg));
                        } else {
                            getCacheHolder(FeedAd.this).onAdShowFailed();
                        }
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1722935623727L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onVideoStart() {
                    long startTime = System.currentTimeMillis();
                    // Video start reads fields and builds a message but forwards nothing to
                    // adListener, unlike video completion.
                    getExposeTag(FeedAd.this);
                    String message = StringDecoder.decode("") + getStartTag(FeedAd.this)
                            + StringDecoder.decode("") + getVideoHint(FeedAd.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1722935623727L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onVideoComplete() {
                    long startTime = System.currentTimeMillis();
                    getShowTag(FeedAd.this);
                    String message = StringDecoder.decode("") + getCompleteHint(FeedAd.this)
                            + StringDecoder.decode("") + getRewardHint(FeedAd.this);
                    // Video completion reaches the listener as onVideoFinished, guarded by the
                    // same null check as the other relays.
                    if (getRenderHolder(FeedAd.this) != null) {
                        getResumeHolder(FeedAd.this).onVideoFinished();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1722935623727L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onAdTrack(int type, String reason) {
                    long startTime = System.currentTimeMillis();
                    getPlayTag(FeedAd.this);
                    String message = StringDecoder.decode("") + getIconUrl(FeedAd.this)
                            + StringDecoder.decode("") + getNameTag(FeedAd.this);
                    // Calls FeedAd's static setTitle, because this listener class declares no
                    // setTitle of its own. The int type is turned into text by concatenation, then
                    // the decoder output and the reason are appended, and the result goes to
                    // onShowError.
                    setTitle(FeedAd.this, type + StringDecoder.decode("") + reason);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1722935623727L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
            // 添加广告包装布局到容器中
            getNativeAdInfo().getContainer().addView(adView.createView(baseActivity, getNativeAdInfo().getContainer()));
        } else {
            // Failure branch: fires onAdShowFailed when a listener exists. Nothing is added to the
            // container, and onShowError, which the interaction relays use, is not called here.
            AdListener4 listener = adListener;
            if (listener != null) {
                listener.onAdShowFailed();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623728L) {
            System.out.println(elapsed + "");
        }
    }
}
