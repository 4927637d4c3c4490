/*
 * Loads GDT rewarded-video ads for the ad core and can run server-side bidding first. When the
 * source's bid type is 5 and biddingType is 1, requestBid gets a buyer id from the GDT SDK and
 * asks GdtBidder for a bid. A won bid's token, price and notice URLs go to setupRequest; otherwise
 * the load fails through sendLoss. reportLoadStart and reportNotice fill price, reason and status
 * macros in the stored notice URLs and send them through TaskChain. Most hooks here are empty
 * (show4, loadNativeAd, getBidInfo and others); showAd and fetchBidResult call them in a fixed
 * order, so each subclass overrides only the one it needs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.status.SDKStatus;
import com.cyridor.yun.component.beans.pb.GDTS2SBiddingBean;
import com.cyridor.yun.component.views.style.IInteractionAdRender;
import com.cyridor.yun.component.views.style.INativeAdRender;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.global.AdSourceType;
import com.cyridor.yun.major.adunit.gdtcore.GDTSource;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class GdtRewardVideoAdapter extends AdLoaderBase2 {

    /**
     * Placeholders that reportLoadStart and reportNotice replace inside the adUnitId and sourceTag
     * URLs.
     */
    public static final String priceUnitMacro = StringDecoder.decode("");
    public static final String priceMacro = StringDecoder.decode("");
    public static final String reasonMacro = StringDecoder.decode("");
    public static final String statusMacro = StringDecoder.decode("");

    /**
     * Held weakly so the adapter does not keep an Activity alive; getActivity looks it up again
     * once it is cleared.
     */
    public WeakReference<Activity> activityRef;

    /**
     * Read once from the position item; isAvailable compares it with 1 to choose the server-side
     * bid path.
     */
    public final int biddingType;

    public GdtRewardVideoAdapter(Context context, AdSlot2 adSlot, PositionConfigBean.PositionConfigItem mCurPositionItem, AdListener4 adListener, AdConfig4 readyAd, String sourceType) {
        super(context, adSlot, mCurPositionItem, adListener, readyAd, sourceType);
        // Set before the isAvailable call below, which reads it.
        biddingType = mCurPositionItem.getBiddingTypeByDefault();
        if (isBiddingEnabled()) {
            new StringBuilder()
                    .append(StringDecoder.decode(""))
                    .append(getPositionId())
                    .append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(isAvailable() ? "" : ""))
                    .toString();
        }
        // Field initializers such as hostContext have already run once super returns, so this
        // lookup can fill activityRef at construction.
        getActivity();
    }

    @Override
    public boolean hasActivity() {
        // Also fills or refreshes the cached Activity as a side effect.
        return getActivity() != null;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceResolver.resolveSourceType(this);
    }

    @Override
    public boolean isBiddingSupported() {
        return true;
    }

    @Override
    public void reportLoadStart() {
        // Only runs for server-side bidding (bid type 5) with biddingType 1.
        if (adUnitId != null && loadState == 5) {
            if (isAvailable()) {
                // adUnitId is overwritten, so the macros are filled only on the first call.
                // BigDecimal keeps the scaled price exact: a bid price of 12.34 becomes "1234.00".
                // A reportedPrice of 0 replaces its macro with nothing.
                adUnitId = adUnitId.replace(priceMacro, BigDecimal.valueOf(getBidPrice()).multiply(BigDecimal.valueOf(100)).toString()).replace(priceUnitMacro, (reportedPrice == 0) ? "" : String.valueOf(reportedPrice));
                String msg =
                        StringDecoder.decode("")
                                + reportedPrice + StringDecoder.decode("") + adUnitId;
                // Sends the filled URL in the background: handleBidMarkup runs on success and
                // onBidRequestError on failure.
                TaskChain.with(AppBootstrap.getAppContext())
                        .setInput(adUnitId)
                        .thenMap(adUnitId -> handleBidMarkup(adUnitId))
                        .onError(throwable -> onBidRequestError(throwable))
                        .build()
                        .execute();
            }
        }
    }

    private void handleBidMarkup(String adUnitId) {
        StringDecoder.decode("");
    }

    private void onBidRequestError(VolleyError e) {
        StringDecoder.decode("");
    }

    @Override
    public void reportWinNotice() {
        // Win notice with status 1; the reason is a hash of the winning loader's source type.
        reportNotice(HashUtil.hash(winnerLoader.getSource().getSourceType()), price, 1);
    }

    @Override
    public INativeAdRender wrapNativeRender(INativeAdRender renderListener) {
        return new NativeRenderWrapper(renderListener);
    }

    @Override
    public void requestBid() {
        // Without server-side bidding, the token and floor are cleared and the load takes the same
        // reportLossNotice path that loadAd uses.
        if (loadState != 5) {
            bidToken = null;
            bidFloor = null;
            reportLossNotice();
            return ;
        }
        if (!isAvailable()) {
            bidToken = null;
            bidFloor = null;
            reportLossNotice();
            return ;
        }
        // The SDK's buyer id is needed for the bid request; without one, sendLoss fails the load.
        String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
        if (TextUtils.isEmpty(buyerId)) {
            logBidEvent(StringDecoder.decode(""));
            sendLoss();
            return ;
        }
        // The bid carries the app id, viewModelLazy (also sent as custom data in
        // createRewardVideoAd), the buyer id and the configured device IP.
        GdtBidder.getInstance().bid(getAppId2(), viewModelLazy, buyerId, slotId, new ResultCallback7() {
            @Override
            public void onSuccess(Object response) {
                onBidResponse((GDTS2SBiddingBean.Resp) response);
            }

            @Override
            public void onFail(String msg) {
                // 510 is the code reported when the bid request itself fails.
                dispatchResult(String.valueOf(510), msg);
            }

            // Fails the load first, then logs the code and reason and sends a status-4 notice;
            // reportNotice does nothing while sourceTag is null.
            private void sendBidNotice(String price, String extra) {
                markLoss(GdtRewardVideoAdapter.this);
                timedNotify(GdtRewardVideoAdapter.this, price + StringDecoder.decode("") + extra);
                reportNotice("", 0, 4);
            }

            public final void dispatchResult(String price, String extra) {
                // Both outcomes are handed to ThreadUtils2.execute instead of running inside the
                // bidder callback.
                ThreadUtils2.execute(() -> sendBidNotice(price, extra));
            }

            public void onBidResponse(GDTS2SBiddingBean.Resp response) {
                ThreadUtils2.execute(() -> processBidResponse(response));
            }

            // Only the first bid of the first seat counts; empty lists lead to the loss path
            // below.
            private void processBidResponse(GDTS2SBiddingBean.Resp response) {
                String token = response.getToken();
                List<GDTS2SBiddingBean.SeatBid> seatBids = response.getSeatbidList();
                if (!seatBids.isEmpty()) {
                    List<GDTS2SBiddingBean.Bid> bids = seatBids.get(0).getBidList();
                    if (!bids.isEmpty()) {
                        GDTS2SBiddingBean.Bid bid = bids.get(0);
                        if (String.valueOf(bid.getPrice()) != null) {
                            try {
                                // The bid price is scaled down by 100: a bid of 1500 becomes 15.0.
                                // Any exception here also ends in the loss path.
                                Double price = bid.getPrice() / 100d;
                                // The early return keeps a won bid from also being reported as
                                // lost.
                                timedWinReport(GdtRewardVideoAdapter.this, token, price, bid.getNurl(), bid.getLurl());
                                return;
                            } catch(Exception e) {
                                // fall through and report the bid as lost
                            }
                        }
                    }
                }
                // 512 is the default no-bid code. A non-empty nbr from the response replaces it,
                // and a known nbr adds its own text to the reason; an unknown one keeps the base
                // reason.
                String nbr = String.valueOf(512), rs = StringDecoder.decode("");
                if (!TextUtils.isEmpty(response.getNbr())) {
                    nbr = response.getNbr();
                    if (StringDecoder.decode("").equals(nbr)) {
                        rs = rs + StringDecoder.decode("");
                    } else if (StringDecoder.decode("").equals(nbr)) {
                        rs = rs + StringDecoder.decode("");
                    } else if (StringDecoder.decode("").equals(nbr)) {
                        rs = rs + StringDecoder.decode("");
                    } else if (StringDecoder.decode("").equals(nbr)) {
                        rs = rs + StringDecoder.decode("");
                    } else if (StringDecoder.decode("").equals(nbr)) {
                        rs = rs + StringDecoder.decode("");
                    } else if (StringDecoder.decode("").equals(nbr)) {
                        rs = rs + StringDecoder.decode("");
                    } else if (StringDecoder.decode("").equals(nbr)) {
                        rs = rs + StringDecoder.decode("");
                    } else if (StringDecoder.decode("").equals(nbr)) {
                        rs = rs + StringDecoder.decode("");
                    } else if (StringDecoder.decode("").equals(nbr)) {
                        rs = rs + StringDecoder.decode("");
                    } else if (StringDecoder.decode("").equals(nbr)) {
                        rs = rs + StringDecoder.decode("");
                    }
                }
                dispatchResult(nbr, rs);
            }
        });
    }

    @Override
    public void reportBiddingResult()  {
        JSONObject result = null;
        try {
            // The first non-null hook result is used; a value that is not a JSONObject throws
            // ClassCastException, which the catch below absorbs.
            JSONObject bidResult = (JSONObject) fetchBidResult();
            if (bidResult != null) {
                result = new JSONObject();
                String ipAppInfoStr = bidResult.optString(StringDecoder.decode(""), null);
                result.put(StringDecoder.decode(""), bidResult.optString(StringDecoder.decode(""), null));
                result.put(StringDecoder.decode(""), bidResult.optString(StringDecoder.decode(""), null));
                // The nested value is parsed as JSON text; if it is not valid JSON, the exception
                // skips the remaining puts.
                JSONObject ipAppInfoJson = new JSONObject(bidResult.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                result.put(StringDecoder.decode(""), ipAppInfoJson.optString(StringDecoder.decode(""), null));
                result.put(StringDecoder.decode(""), ipAppInfoJson.optString(StringDecoder.decode(""), null));
                // When the top-level value is empty, the value is taken from an object nested in
                // the parsed JSON.
                if (TextUtils.isEmpty(ipAppInfoStr)) {
                    JSONObject ipAppInfoObj = ipAppInfoJson.optJSONObject(StringDecoder.decode(""));
                    if (ipAppInfoObj != null)
                        ipAppInfoStr = ipAppInfoObj.optString(StringDecoder.decode(""));
                }
                result.put(StringDecoder.decode(""), ipAppInfoStr);
            }
            if (AppBootstrap.isDebugBuild()) {
                new StringBuilder()
                        .append(StringDecoder.decode(""))
                        .append(result != null ? result.toString() : StringDecoder.decode(""))
                        .toString();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            StringDecoder.decode("");
        } finally {
            // Whatever was collected is cached, even after a failure part way
            if (result != null) {
                // Runs even after a failure part way, so fields put before the error are still
                // cached; nothing is cached when there was no bid result.
                AdReportCache.saveUserId(result.optString(StringDecoder.decode(""), null));
                AdReportCache.saveAdId(result.optString(StringDecoder.decode(""), null));
                AdReportCache.saveToken(result.optString(StringDecoder.decode(""), null));
                AdReportCache.savePrice(result.optString(StringDecoder.decode(""), null));
                AdReportCache.saveBidPayload(result.optString(StringDecoder.decode(""), null));
            }
        }
        try {
            // Kept apart so that a failure reading the plugin version leaves the fields above
            // untouched.
            AdReportCache.savePluginVersion(String.valueOf(SDKStatus.getPluginVersion()));
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void onAdLoaded2(AdLoader loader) {
        super.onAdLoaded2(loader);
        // With bidding on but biddingType not 1, refreshAd runs its sendBidNotice hook, which is
        // empty here.
        if (isBiddingEnabled()) {
            if (!isAvailable()) {
                String key = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + viewModelLazy + StringDecoder.decode("") + reportedPrice;
                refreshAd();
            }
        }
    }

    @Override
    public boolean isAvailable() {
        // biddingType 1 enables the server-side bid path in requestBid, reportNotice, reportEcpm
        // and reportLoadStart.
        return biddingType == 1;
    }

    public Activity getActivity() {
        // Tries the Activity behind hostContext, then the top Activity. If both are null, a weak
        // ref to null is stored and the next call looks again.
        if (activityRef == null || activityRef.get() == null) {
            Activity act = ActivityUtils.getActivityByContext(hostContext);
            if (act == null)
                act = ActivityUtils.getTopActivity();
            activityRef = new WeakReference<>(act);
        }
        return activityRef.get();
    }

    public void handleExtras(Map<String, Object> extra) {
        if (extra != null) {
            // Only a String value is stored; a null map or any other type is ignored.
            Object data = extra.get(StringDecoder.decode(""));
            if (data instanceof String) {
                AdReportCache.saveExtraString((String) data);
            }
        }
    }

    private void onBidError(VolleyError throwable) {
        String msg = requestPrefix + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    private void handleBidToken(String adUnitId) {
        String msg = requestPrefix + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public void reportNotice(String reason, int price, int status) {
        // Needs a notice URL, server-side bidding and (below) biddingType 1.
        if (sourceTag == null || loadState != 5) {
            return;
        }
        if (isAvailable()) {
            // A price of 0 empties the price macro instead of writing "0".
            String priceStr = (price == 0) ? "" :String.valueOf(price);
            String tag = requestPrefix + StringDecoder.decode("");
            String msg = StringDecoder.decode("")
                    + sourceTag + StringDecoder.decode("") + priceMacro + StringDecoder.decode("") + priceStr + StringDecoder.decode("")
                    + reasonMacro + StringDecoder.decode("") + reason + StringDecoder.decode("")
                    + statusMacro + StringDecoder.decode("") + status;
            // Fill the notice URL's macros before sending it
            sourceTag = sourceTag.replace(priceMacro, priceStr).replace(reasonMacro, reason).replace(statusMacro, String.valueOf(status));
            tag = requestPrefix + StringDecoder.decode("");
            msg = StringDecoder.decode("") + price + StringDecoder.decode("") + sourceTag;
            // Sends the URL in the background: handleBidToken runs on success and onBidError on
            // failure.
            TaskChain.with(AppBootstrap.getAppContext())
                    .setInput(sourceTag)
                    .thenMap(adUnitId -> handleBidToken(adUnitId))
                    .onError(throwable -> onBidError(throwable))
                    .build()
                    .execute();
        }
    }

    public void reportEcpm(int ecpm, String sourceType) {
        // With server-side bidding, the bid floor is the price (if set). Otherwise ecpm is scaled
        // down by 100, so 2500 gives 25.0, and -1 means no price.
        if (loadState == 5) {
            if (isAvailable()) {
                if (bidFloor != null) {
                    reportPrice(bidFloor);
                }
            } else {
                if (ecpm != -1) {
                    reportPrice(ecpm / 100d);
                }
            }
        } else {
            try {
                // Without server-side bidding, sourceType is read as a number: "12.5" gives 12.5,
                // and text that is not a number is ignored.
                reportPrice(Double.valueOf(sourceType));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Static forwarders that the anonymous bid callback in requestBid calls with this adapter.
     */
    public static void markLoss(GdtRewardVideoAdapter adapter) {
        adapter.sendLoss();
    }

    public static void timedWinReport(GdtRewardVideoAdapter parent, String token, Double price, String nurl, String lurl) {
        parent.setupRequest(token, price, nurl, lurl);
    }

    public static void timedNotify(GdtRewardVideoAdapter parent, String msg) {
        parent.logBidEvent(msg);
    }

    // Reads a JSONObject from the target through the helper and logs how long it took
    public JSONObject invokeForJson(Object target) throws Throwable {
        StringDecoder.decode("");
        long startTime = System.currentTimeMillis();
        // The result must be a JSONObject or null; any other type makes the cast below throw.
        Object value = ReflectionHelper.invoke(StringDecoder.decode(""), target);
        long endTime = System.currentTimeMillis();
        JSONObject json = value != null ? (JSONObject) value : null;
        new StringBuilder()
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(value != null ? "" : ""))
                .append(StringDecoder.decode(""))
                .append(endTime - startTime)
                .append(StringDecoder.decode(""))
                .toString();
        return json;
    }

    public void notifyFailure(int code, String errorMessage) {
        if (listener != null) {
            // Only AdCallback listeners receive the code and message; other listeners just get
            // onFailed.
            if (listener instanceof AdCallback) {
                ((AdCallback) listener).onError(new AdError2(code, errorMessage));
            } else {
                listener.onFailed();
            }
        }
    }

    public RewardVideoAD createRewardVideoAd(Context context, String appId, RewardVideoADListener listener, String adm) {
        Boolean mute = null;
        // bidMode 0 leaves the mute flag unset, so the SDK default applies. bidMode 1 gives mute
        // false, and any other value gives true.
        if (bidMode != 0) {
            mute = !(bidMode == 1);
        }
        RewardVideoAD mRewardVideoAD;
        // Without bid markup, the plain constructors are used. With markup (adm), the ad is built
        // from it, muted by default when bidMode is 0.
        if (TextUtils.isEmpty(adm)) {
            mRewardVideoAD = mute == null ? new RewardVideoAD(context, appId, listener) :
                    new RewardVideoAD(context, appId, listener, mute);
        } else {
            mRewardVideoAD = mute != null ? new RewardVideoAD(context, appId, listener, mute, adm)
                    : new RewardVideoAD(context, appId, listener, true, adm);
        }

        // Server-side verification gets the device id as user id and viewModelLazy as custom data.
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                .setUserId(getUserId())
                .setCustomData(getCustomData())
                .build();

        mRewardVideoAD.setServerSideVerificationOptions(options);
        return mRewardVideoAD;
    }

    public String getAppId2() {
        // Throws ClassCastException if the source is not a GDTSource, unlike the appId field,
        // which is null then.
        return ((GDTSource) getSource()).getAppId();
    }

    @Override
    public IInteractionAdRender wrapInteractionRender(IInteractionAdRender renderListener) {
        return new InteractionRenderWrapper(renderListener);
    }

    @Override
    public void onLoaderCompleted(AdLoader loader) {
        super.onLoaderCompleted(loader);
        // With bidding on but biddingType not 1, one of two labels is chosen from the winner's
        // source type and sent with the price to doLoadNotice, which is empty here.
        if (isBiddingEnabled() && !isAvailable()) {
            sendLoadResult(loader.getSource().getSourceType().equals(StringDecoder.decode(""))
                    ? StringDecoder.decode("")
                    : StringDecoder.decode(""), price);
        }
    }

    public void refreshAd() { sendBidNotice(); }

    public void sendLoadResult(String sourceType, int price) { doLoadNotice(sourceType, price); }

    // The members of the GDT loaders' base that its subclasses use (under the names each one gives them)

    /** The source's bid type: 5 is server-side bidding. */
    public int loadState;
    /** The position's sound setting of video ads: 0 not set, 1 sound on (muteMode: 1 muted). */
    public int bidMode;
    public int muteMode;
    /**
     * Cleared by requestBid when it falls back and by sendLoss.
     */
    public String bidToken;
    /**
     * Prefix for the log tags built in reportNotice, onBidError and handleBidToken.
     */
    public String requestPrefix = "";
    /** The device's IP the position config names, for the bid request. */
    public String slotId = positionConfigItem != null ? positionConfigItem.getIp() : null;
    /**
     * These initializers read the superclass's fields, because constructor parameters are not in
     * scope here.
     */
    public final Context hostContext = context;
    /**
     * The app context must be a ContextWrapper, or construction throws ClassCastException.
     */
    public final ContextWrapper appWrapper = (ContextWrapper) AppBootstrap.getAppContext();
    public final String appId = adSource instanceof GDTSource ? ((GDTSource) adSource).getAppId() : null;
    public final AdListener4 listener = adListener;
    public final AdListener4 holder = adListener;
    public final String tipPrefix = sourceName, adTag = sourceName, positionName = sourceName, tag = sourceName;
    /**
     * Null when the ad config is not a NativeAdInfo.
     */
    public final NativeAdInfo nativeInfo = adConfig instanceof NativeAdInfo ? (NativeAdInfo) adConfig : null;
    public final NativeAdInfo nativeAdInfo = nativeInfo, adContainer = nativeInfo;
    public final AdPositionConfig eventTracker = getStatisticsAdBean();
    public boolean ready, adLoaded, loaded, videoCached;

    /** Loads the ad (after a won server-side bid, with its token). */
    @Override
    public void loadAd() {
        // Reaches loadNativeAd through reportLossNotice; both are empty here, so a subclass
        // supplies the load.
        reportLossNotice();
    }

    /** Shows the ad: each kind of GDT loader does it under its own name. */
    @Override
    public void showAd(Activity activity) {
        // Every hook is called in this order; each is empty here, so only a subclass's override
        // has an effect.
        show4(activity);
        show5(activity);
        show6(activity);
        showBiddingAd(activity);
        displayOn(activity);
    }

    public void show4(Activity activity) {
    }

    public void show5(Activity activity) {
    }

    public void show6(Activity activity) {
    }

    public void showBiddingAd(Activity activity) {
    }

    public void displayOn(Activity activity) {
    }

    @Override
    public void reportLossNotice() {
        loadNativeAd();
    }

    public void loadNativeAd() {
    }

    public void sendBidNotice() {
    }

    public void doLoadNotice(String winner, int price) {
    }

    public boolean isSupported() {
        return true;
    }

    public boolean isAdReady() {
        return isReady();
    }

    public boolean isAvailable3() {
        return isReady();
    }

    public boolean isCallbackSupported() {
        return false;
    }

    public void releaseAd() {
        destroy();
    }

    public boolean isBiddingEnabled() {
        // Both the loader's support and the bidding mode must be on.
        return isBiddingSupported() && isBiddingMode();
    }

    /** The loaded ad's bidding facts: each kind of GDT loader reads them under its own name. */
    public Object fetchBidResult() throws Throwable {
        // All five hooks are evaluated before the loop, so one that throws aborts the call even
        // when an earlier one returned a value.
        Object[] results = {getBidInfo(), getAdInfo(), getAdData(), buildJson(), getExtraData()};
        for (Object result : results) {
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    public Object getBidInfo() throws Throwable {
        return null;
    }

    public Object getAdInfo() throws Throwable {
        return null;
    }

    public Object getAdData() throws Throwable {
        return null;
    }

    public Object buildJson() throws Throwable {
        return null;
    }

    public Object getExtraData() throws Throwable {
        return null;
    }

    public JSONObject parseBidResponse(Object ad) throws Throwable {
        // A null ad yields null without calling the reflection helper.
        return ad != null ? invokeForJson(ad) : null;
    }

    public JSONObject collectAdInfo(Object ad) throws Throwable {
        return parseBidResponse(ad);
    }

    /** The price (eCPM, yuan) the loaded ad is handed to the ad core with. */
    public void reportPrice(double ecpm) {
        // Stored in the base class's ecpm field.
        this.ecpm = ecpm;
    }

    public void reportPrice(Double ecpm) {
        // Unboxes, so a null argument throws NullPointerException.
        reportPrice(ecpm.doubleValue());
    }

    /** The server-side bid brought no ad: the load fails. */
    public void sendLoss() {
        // The stale token is dropped before the failure is reported with the reason "no bid".
        bidToken = null;
        reportFailure("no bid");
    }

    public void logBidEvent(String message) {
    }

    public String getUserId() {
        // Device id, sent as the user id in server-side verification.
        return AdRequestHelper.getDeviceId(context);
    }

    public String getCustomData() {
        return viewModelLazy;
    }

    /**
     * These five all return the same source object.
     */
    public AdSlot2 activityRef() {
        return getSource();
    }

    public AdSlot2 getActivityRef() {
        return getSource();
    }

    public AdSlot2 getAdSourceConfig() {
        return getSource();
    }

    public AdSlot2 getPositionConfig() {
        return getSource();
    }

    public AdSlot2 getPositionConfigItem() {
        return getSource();
    }

    public ContextWrapper getActivityContext() {
        // Null when no Activity could be found.
        return getActivity();
    }

    /** The load is over (failed). */
    public void clearState() {
        // Marks the load as finished without success; the aliases below all end here.
        loadFinished = true;
        loadSucceeded = false;
    }

    public void clearLoadState() {
        clearState();
    }

    public void resetState() {
        clearState();
    }

    public void requestAd() {
        clearState();
    }

    public void handleLoadFailure() {
        clearState();
    }

    public void closeAdView() {
        clearState();
    }

    /** The load failed: the caller hears why. */
    public void reportFailure(String message) {
        // Clears the load state before the listener hears the reason.
        clearState();
        if (listener != null) {
            listener.onAdFailed(message);
        }
    }

    public void recordError(String message) {
        reportFailure(message);
    }

    public void notifyError(String message) {
        reportFailure(message);
    }

    public void reportLoadFailure(String message) {
        reportFailure(message);
    }

    public void onShowError(String message) {
        reportFailure(message);
    }

    /** Showing the loaded ad failed. */
    public void reportError(String message) {
        // The message is not passed on; the listener only learns that showing failed.
        if (listener != null) {
            listener.onAdShowFailed();
        }
    }

    public void onLoadError(String message) {
        reportError(message);
    }
}
