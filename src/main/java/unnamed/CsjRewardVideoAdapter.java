/*
 * Loads and shows a full-screen video ad through the TTAdSdk library for the BiddingAd framework.
 * reportLossNotice builds an AdSlot with createAdSlot and starts the load; on success the callback
 * stores the ad in fullScreenAd, copies its media extra info into the adapter, attaches a download
 * listener and a new interaction listener, and then tells adListener onAdLoaded, while on failure
 * it calls handleLoadFailure and then reportLoadError. showAd later puts the stored listener on
 * the ad again and shows it in the given activity. The interaction listener forwards close, show,
 * click, skip and complete events to adListener, each only when adListener is non-null, and
 * reports show and completion to AdEventTracker. The anonymous callbacks reach the adapter's
 * fields through the static accessors, each of which reads or writes one field or calls one
 * inherited method.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

public class CsjRewardVideoAdapter extends BiddingAd {

    /**
     * Null until onFullScreenVideoAdLoad stores the loaded ad; showAd does nothing while it is
     * null, and getAdExtraJson hands it to parseJsonObject as it stands.
     */
    public TTFullScreenVideoAd fullScreenAd;
    /**
     * Written in the same load callback that stores fullScreenAd, just after it; showAd sets it on
     * the ad again before each show.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Everything goes to BiddingAd, which holds the fields the accessors below read: adListener,
     * logTag, positionId, codeId, requestParameters, application and adMarkup.
     */
    public CsjRewardVideoAdapter(Context context, AdSlot2 adSlot, PositionConfigBean.PositionConfigItem item, AdListener4 adLoadCallback, NativeAdInfo requestParameters, String str) {
        super(context, adSlot, item, adLoadCallback, requestParameters, str);
    }

    // Static accessors used by the listener callbacks below.

    public static AdListener4 getCallback(CsjRewardVideoAdapter adapter) {
        // Returns adListener, possibly null; onAdClose checks it before calling onAdClose and
        // onAdClosed through two other readers of the same field.
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 callback = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return callback;
    }

    /**
     * Returns logTag for the bar-click callback.
     */
    public static String getTagOnClick(CsjRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return s;
    }

    /**
     * Returns positionId for the text built in the load error callback.
     */
    public static String getPositionIdOnError(CsjRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return s;
    }

    /**
     * Returns adListener; onAdShow checks it for null before getShowCallback calls onShow.
     */
    public static AdListener4 getCallbackForShow(CsjRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 callback = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return callback;
    }

    /**
     * Returns codeId for the text built when the ad loads.
     */
    public static String getCodeIdOnLoad(CsjRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.codeId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return s;
    }

    /**
     * Returns logTag for the ad-loaded callback.
     */
    public static String getTagOnLoad(CsjRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return s;
    }

    /**
     * Returns adListener, on which the load callback calls onAdLoaded once getLoadedCallback has
     * found it non-null.
     */
    public static AdListener4 getCallbackOnLoaded(CsjRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 callback = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return callback;
    }

    /**
     * Calls the inherited handleLoadFailure; the error callback runs it before notifyError, so
     * failure handling comes before the error report.
     */
    public static void cancelLoad(CsjRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.handleLoadFailure();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
    }

    /**
     * Returns logTag for the close callback.
     */
    public static String getTagOnClose(CsjRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return s;
    }

    /**
     * Returns codeId for the text built when the ad shows.
     */
    public static String getCodeIdOnShow(CsjRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.codeId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return s;
    }

    /**
     * Returns requestParameters, whose label onAdShow passes to the tracker after getReporter has
     * found them non-null.
     */
    public static NativeAdInfo getReporterOnShow(CsjRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeAdInfo parameters = adapter.requestParameters;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return parameters;
    }

    /**
     * Returns adListener; the load callback checks it for null before calling onAdLoaded.
     */
    public static AdListener4 getLoadedCallback(CsjRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 callback = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return callback;
    }

    /**
     * Stores the loaded ad in fullScreenAd and returns that same ad.
     */
    public static TTFullScreenVideoAd setFullScreenAd(CsjRewardVideoAdapter adapter, TTFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.fullScreenAd = ad;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return ad;
    }

    /**
     * Returns adListener, on which onAdShow calls onShow.
     */
    public static AdListener4 getShowCallback(CsjRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 callback = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return callback;
    }

    /**
     * Returns adListener; the bar-click callback checks it for null before onAdClicked.
     */
    public static AdListener4 getCallbackOnBarClick(CsjRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 callback = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return callback;
    }

    /**
     * Returns positionId for the text built when the ad loads.
     */
    public static String getPositionIdOnLoad(CsjRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return s;
    }

    /**
     * Returns requestParameters; onAdShow checks it for null and passes an empty label in that
     * case.
     */
    public static NativeAdInfo getReporter(CsjRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeAdInfo parameters = adapter.requestParameters;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return parameters;
    }

    /**
     * Returns logTag for the load error callback.
     */
    public static String getTagOnError(CsjRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return s;
    }

    /**
     * Returns logTag for the cached callback.
     */
    public static String getTagOnCached(CsjRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return s;
    }

    /**
     * Returns logTag for the skip callback.
     */
    public static String getTagOnSkip(CsjRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return s;
    }

    /**
     * Stores the listener in interactionListener and returns it unchanged.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(CsjRewardVideoAdapter adapter,
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.interactionListener = listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return listener;
    }

    /**
     * Returns interactionListener, which the load callback hands to the ad right after storing it.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(CsjRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener = adapter.interactionListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return listener;
    }

    /**
     * Returns logTag for the video-complete callback.
     */
    public static String getTagOnComplete(CsjRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return s;
    }

    /**
     * Returns adListener, on which onAdClose calls onAdClose.
     */
    public static AdListener4 getCallbackOnClose(CsjRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 callback = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return callback;
    }

    /**
     * Returns application, which the video-complete callback hands to AdEventTracker.
     */
    public static Application getApp(CsjRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = adapter.application;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return application;
    }

    /**
     * Returns fullScreenAd, which the load callback reads after setFullScreenAd has stored it, so
     * it is not null there.
     */
    public static TTFullScreenVideoAd getFullScreenAd(CsjRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd ad = adapter.fullScreenAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return ad;
    }

    /**
     * Returns adListener, on which the skip callback calls onSkippedVideo.
     */
    public static AdListener4 getCallbackOnSkip(CsjRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 callback = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return callback;
    }

    /**
     * Returns application, which onAdShow hands to AdEventTracker.
     */
    public static Application getAppContext(CsjRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = adapter.application;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return application;
    }

    /**
     * Returns adListener, on which onAdClose calls onAdClosed after onAdClose.
     */
    public static AdListener4 getCallbackAfterClose(CsjRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 callback = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return callback;
    }

    /**
     * Returns adListener; the video-complete callback checks it for null before onComplete.
     */
    public static AdListener4 getCallbackOnVideoComplete(CsjRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 callback = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return callback;
    }

    /**
     * Passes the error text, built as code then message, to the inherited reportLoadError.
     */
    public static void notifyError(CsjRewardVideoAdapter adapter, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.reportLoadError(s);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
    }

    /**
     * Returns logTag for the show callback.
     */
    public static String getTagOnShow(CsjRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return s;
    }

    /**
     * Returns adListener, on which the bar-click callback calls onAdClicked.
     */
    public static AdListener4 getCallbackOnClicked(CsjRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 callback = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return callback;
    }

    /**
     * Returns codeId for the text built in the load error callback.
     */
    public static String getCodeIdOnError(CsjRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.codeId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return s;
    }

    /**
     * Returns adListener; the skip callback checks it for null before onSkippedVideo.
     */
    public static AdListener4 getSkipCallback(CsjRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 callback = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return callback;
    }

    /**
     * Returns positionId for the text built when the ad shows.
     */
    public static String getPositionIdOnShow(CsjRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return s;
    }

    /**
     * Returns adListener, on which the video-complete callback calls onComplete.
     */
    public static AdListener4 getCompleteCallback(CsjRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 callback = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return callback;
    }

    /**
     * Builds a new slot on every call from the current codeId and adMarkup, so getPosId and
     * reportLossNotice each get their own slot built from the same settings.
     */
    public final AdSlot createAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setExpressViewAcceptedSize(500.0f, 500.0f).setSupportDeepLink(true).setOrientation(1);
        // A non-empty adMarkup turns the request into a bid load through withBid; null or empty
        // markup leaves a plain request by code id.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            builder.withBid(this.adMarkup);
        }
        // Runs after the fixed settings above, so anything it sets on the builder is applied last,
        // before build.
        configureBuilder(builder);
        AdSlot adSlot = builder.build();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return adSlot;
    }

    @Override
    public void showAd(Activity activity) {
        // Needs both a loaded ad and a non-null activity, or it does nothing; each show attaches a
        // new AdDownloadListener and sets interactionListener on the ad again before showing it in
        // the GAME_GIFT_BONUS scene.
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd ad = this.fullScreenAd;
        if (ad != null && activity != null) {
            ad.setDownloadListener(new AdDownloadListener(this));
            this.fullScreenAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            this.fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
    }

    @Override
    public String getPosId() {
        // Returns the ad manager's bidding token for a freshly built slot rather than any stored
        // position id; the true and 8 arguments go to getBiddingToken as they are.
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return biddingToken;
    }

    @Override
    public Object getBiddingExtra() throws Throwable {
        // Returns the same object as getAdExtraJson.
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject adExtraJson = getAdExtraJson();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return adExtraJson;
    }

    @Override
    public boolean isValid() {
        // Returns true on every call, whether or not an ad has loaded.
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return true;
    }

    public JSONObject getAdExtraJson() throws Throwable {
        // Parses the stored ad, which is still null before any load has succeeded.
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject parseJsonObject = parseJsonObject(this.fullScreenAd);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return parseJsonObject;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reports this adapter as AdSourceType.REWARD_VIDEO.
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return adSourceType;
    }

    @Override
    public void reportLossNotice() {
        // Starts the full-screen video load with a new slot; the result arrives later through the
        // listener below, not as a return value.
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot slot = createAdSlot();
        getAdNative().loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                getTagOnError(CsjRewardVideoAdapter.this);
                String message = toString()
                        + StringDecoder.decode("")
                        + getPositionIdOnError(CsjRewardVideoAdapter.this)
                        + StringDecoder.decode("")
                        + getCodeIdOnError(CsjRewardVideoAdapter.this)
                        + StringDecoder.decode("")
                        + i
                        + StringDecoder.decode("")
                        + str;
                // On failure the adapter first runs handleLoadFailure, then reports the code and
                // message through reportLoadError.
                CsjRewardVideoAdapter.cancelLoad(CsjRewardVideoAdapter.this);
                notifyError(CsjRewardVideoAdapter.this, i + StringDecoder.decode("") + str);
                long l = System.currentTimeMillis() - currentTimeMillis2;
                if (l > 1722935626519L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long currentTimeMillis2 = System.currentTimeMillis();
                getTagOnLoad(CsjRewardVideoAdapter.this);
                String message = toString()
                        + StringDecoder.decode("")
                        + getPositionIdOnLoad(CsjRewardVideoAdapter.this)
                        + StringDecoder.decode("")
                        + getCodeIdOnLoad(CsjRewardVideoAdapter.this);
                // The ad is stored first, because every step below reads it back through
                // getFullScreenAd.
                CsjRewardVideoAdapter.setFullScreenAd(CsjRewardVideoAdapter.this, ad);
                CsjRewardVideoAdapter adapter = CsjRewardVideoAdapter.this;
                // Copies the loaded ad's media extra info into the adapter through the inherited
                // updateFromMap.
                adapter.updateFromMap(getFullScreenAd(adapter).getMediaExtraInfo());
                // A download listener is attached at load time; showAd attaches a new one again
                // before showing.
                getFullScreenAd(CsjRewardVideoAdapter.this).setDownloadListener(new AdDownloadListener(CsjRewardVideoAdapter.this));
                CsjRewardVideoAdapter.setInteractionListener(CsjRewardVideoAdapter.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        getTagOnClose(CsjRewardVideoAdapter.this);
                        StringDecoder.decode("");
                        // The close callback fires onAdClose and then onAdClosed, in that order,
                        // only when adListener is set.
                        if (getCallback(CsjRewardVideoAdapter.this) != null) {
                            getCallbackOnClose(CsjRewardVideoAdapter.this).onAdClose();
                            getCallbackAfterClose(CsjRewardVideoAdapter.this).onAdClosed();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1722935626519L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        getTagOnShow(CsjRewardVideoAdapter.this);
                        String message = StringDecoder.decode("")
                                + getPositionIdOnShow(CsjRewardVideoAdapter.this)
                                + StringDecoder.decode("")
                                + getCodeIdOnShow(CsjRewardVideoAdapter.this);
                        // onShow goes to adListener only when it is set; the tracker below runs
                        // either way, with an empty label when requestParameters is null.
                        if (getCallbackForShow(CsjRewardVideoAdapter.this) != null) {
                            getShowCallback(CsjRewardVideoAdapter.this).onShow();
                        }
                        AdEventTracker.track(getAppContext(CsjRewardVideoAdapter.this)).setReportExtra(getReporter(CsjRewardVideoAdapter.this) != null ? getReporterOnShow(CsjRewardVideoAdapter.this).getLabel() : "");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1722935626519L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        getTagOnClick(CsjRewardVideoAdapter.this);
                        StringDecoder.decode("");
                        // A click on the video bar is forwarded to adListener as onAdClicked.
                        if (getCallbackOnBarClick(CsjRewardVideoAdapter.this) != null) {
                            getCallbackOnClicked(CsjRewardVideoAdapter.this).onAdClicked();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1722935626519L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        getTagOnSkip(CsjRewardVideoAdapter.this);
                        StringDecoder.decode("");
                        // A skipped video is forwarded to adListener as onSkippedVideo.
                        if (getSkipCallback(CsjRewardVideoAdapter.this) != null) {
                            getCallbackOnSkip(CsjRewardVideoAdapter.this).onSkippedVideo();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1722935626519L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        getTagOnComplete(CsjRewardVideoAdapter.this);
                        StringDecoder.decode("");
                        // onComplete goes to adListener only when it is set, but
                        // reportVideoComplete below runs either way.
                        if (getCallbackOnVideoComplete(CsjRewardVideoAdapter.this) != null) {
                            getCompleteCallback(CsjRewardVideoAdapter.this).onComplete();
                        }
                        AdEventTracker.track(getApp(CsjRewardVideoAdapter.this)).reportVideoComplete();
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1722935626519L) {
                            System.out.println(l + "");
                        }
                    }
                });
                // The listener is put on the ad as soon as it is built, so interaction events
                // reach it even before showAd sets it again.
                getFullScreenAd(CsjRewardVideoAdapter.this).setFullScreenVideoAdInteractionListener(getInteractionListener(CsjRewardVideoAdapter.this));
                // onAdLoaded comes last, after the ad and both listeners are in place, so a caller
                // that shows the ad right away finds them set.
                if (getLoadedCallback(CsjRewardVideoAdapter.this) != null) {
                    getCallbackOnLoaded(CsjRewardVideoAdapter.this).onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis2;
                if (l > 1722935626519L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis2 = System.currentTimeMillis();
                // The cached event is not forwarded to adListener.
                getTagOnCached(CsjRewardVideoAdapter.this);
                String message = toString() + StringDecoder.decode("");
                long l = System.currentTimeMillis() - currentTimeMillis2;
                if (l > 1722935626519L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // The cached event that carries the ad is not forwarded either.
                long currentTimeMillis2 = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis2;
                if (l > 1722935626519L) {
                    System.out.println(l + "");
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
    }
}
