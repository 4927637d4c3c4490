/*
 * Loads one feed ad through the TTAdNative feed request and wraps it for display. buildAdSlot2
 * builds the request slot and is shared by the load in reportLossNotice and the bidding-token
 * lookup in getPosId, so both use the same code id, size and bid id. A successful load stores the
 * first ad in feedAd and wraps it in a CsjNativeAdAdapter held in callback, which showAd later
 * hands on and binds. destroy releases feedAd. The static helpers give the anonymous listener
 * access to the loader's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class BiddingFeedAdLoader extends BiddingAd {

    public TTFeedAd feedAd;
    public NativeAdPresenter callback;

    public BiddingFeedAdLoader(Context context, AdSlot2 requestContext, PositionConfigBean.PositionConfigItem adspotItemData, AdListener4 adListener, NativeAdInfo adInfo, String codeId) {
        super(context, requestContext, adspotItemData, adListener, adInfo, codeId);
        // Set for every instance; buildAdSlot2 reads this flag to call supportRenderControl on the
        // builder.
        supportRenderControl = true;
    }

    @Override
    public void destroy() {
        // Base teardown runs first, then the feed ad is destroyed and cleared, so a second call
        // skips it.
        super.destroy();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
    }

    /**
     * Asks for one ad at 640 by 320 with deep links allowed. configureBuilder runs before the
     * render-control and bid flags are added, and withBid is applied only when bidId is non-empty,
     * so a request without a bid carries no bid id.
     */
    public final AdSlot buildAdSlot2() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(getUserId())
                .setMediaExtra(getMediaExtra())
                .setOrientation(1);

        configureBuilder(builder);

        if (supportRenderControl) {
            builder.supportRenderControl();
        }
        if (!TextUtils.isEmpty(bidId)) {
            builder.withBid(bidId);
        }

        return builder.build();
    }

    @Override
    public Object getReportData() throws Throwable {
        return buildReportJson();
    }

    @Override
    public void reportLossNotice() {
        // Results arrive asynchronously on the listener below, not in this method.
        getAdNative().loadFeedAd(buildAdSlot2(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                String adInfo1 = getAdInfo(BiddingFeedAdLoader.this);
                // log text, built but not used
                String errorLog = StringDecoder.decode("")
                        + getSlotTagForError(BiddingFeedAdLoader.this)
                        + StringDecoder.decode("")
                        + getCodeId(BiddingFeedAdLoader.this)
                        + StringDecoder.decode("")
                        + code
                        + StringDecoder.decode("")
                        + message;
                // Failure is reported before the code and message are joined into one string and
                // recorded.
                handleLoadFailure(BiddingFeedAdLoader.this);
                notifyLoadError(BiddingFeedAdLoader.this, code + StringDecoder.decode("") + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> adList) {
                String adInfo1 = getAdInfoCopy(BiddingFeedAdLoader.this);
                // log text, built but not used
                String loadLog = StringDecoder.decode("")
                        + getSlotTag(BiddingFeedAdLoader.this)
                        + StringDecoder.decode("")
                        + getCodeIdForLog(BiddingFeedAdLoader.this);
                // A null or empty list is treated as no fill and goes through reportFailure, the
                // same path as a load error, without any listener callback.
                if (adList == null || adList.isEmpty()) {
                    handleNoAd(BiddingFeedAdLoader.this);
                    return;
                }
                // Only the first ad is kept, matching the ad count of one in the slot.
                setFeedAd(BiddingFeedAdLoader.this, adList.get(0));

                setCallback(BiddingFeedAdLoader.this, new CsjNativeAdAdapter(

                        (getFeedAd(BiddingFeedAdLoader.this)), getCallbackCopy(BiddingFeedAdLoader.this), BiddingFeedAdLoader.this));
                // The ad's media extra info is applied before the listener is told the load
                // finished.
                updateFromMap(adList.get(0).getMediaExtraInfo());
                // onAdLoaded is skipped when the loader was built without a listener.
                if (getCallbackOrNull(BiddingFeedAdLoader.this) != null) {
                    getLoadCallback(BiddingFeedAdLoader.this).onAdLoaded();
                }
            }
        });
    }

    /**
     * Built from whatever feedAd holds at call time, so it reflects the most recent successful
     * load.
     */
    public JSONObject buildReportJson() throws Throwable {
        return parseJsonObject(feedAd);
    }

    @Override
    public String getPosId() {
        // The token is requested for the same slot that a load would use, including any bid id.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), false, 5);
    }

    @Override
    public void onActivityResume(Activity activity) {
        resumeAd();
    }

    /** Lays the loaded feed ad into the caller's container. */
    @Override
    public void showAd(Activity activity) {
        // callback is set only by a successful load, so before one, adExtra receives null here.
        adExtra = callback;
        performBind();
    }
    public static AdListener4 getLoadCallback(BiddingFeedAdLoader loader) {
        return loader.adListener;
    }

    public static String getSlotTagForError(BiddingFeedAdLoader loader) {
        return loader.slotTag;
    }

    public static String getCodeIdForLog(BiddingFeedAdLoader loader) {
        return loader.codeId;
    }

    public static String getAdInfoCopy(BiddingFeedAdLoader loader) {
        return loader.adInfo;
    }

    public static void handleNoAd(BiddingFeedAdLoader loader) {
        loader.reportFailure();
    }

    public static void notifyLoadError(BiddingFeedAdLoader loader, String message) {
        loader.recordError(message);
    }

    public static String getCodeId(BiddingFeedAdLoader loader) {
        return loader.codeId;
    }

    public static String getSlotTag(BiddingFeedAdLoader loader) {
        return loader.slotTag;
    }


    /**
     * Returns the stored presenter so the assignment can be used as a value.
     */
    public static NativeAdPresenter setCallback(BiddingFeedAdLoader loader, NativeAdPresenter callback) {
        loader.callback = callback;
        return callback;
    }

    public static String getAdInfo(BiddingFeedAdLoader loader) {
        return loader.adInfo;
    }

    /**
     * Returns the stored ad so the assignment can be used as a value.
     */
    public static TTFeedAd setFeedAd(BiddingFeedAdLoader loader, TTFeedAd feedAd) {
        loader.feedAd = feedAd;
        return feedAd;
    }

    public static TTFeedAd getFeedAd(BiddingFeedAdLoader loader) {
        return loader.feedAd;
    }

    public static void handleLoadFailure(BiddingFeedAdLoader loader) {
        loader.reportFailure();
    }

    /**
     * Like getLoadCallback and getCallbackCopy, this returns the adListener field itself, so the
     * null check and the later call see the same listener.
     */
    public static AdListener4 getCallbackOrNull(BiddingFeedAdLoader loader) {
        return loader.adListener;
    }

    public static AdListener4 getCallbackCopy(BiddingFeedAdLoader loader) {
        return loader.adListener;
    }
}
