/*
 * Runs a server-side bid for an ad slot, then builds the TTAdSdk request that loads the ad. When
 * isArchived reports bidding mode, requestBid asks AdRequestFactory for a bid on getPosId. A
 * response with success status and markup reaches setupRequest through reportBidWin; every other
 * outcome goes through reportAsync, which on a background thread marks the loader failed, tells
 * the listener and fires the notice URLs. The stored adMarkup later feeds buildAdSlot. URL lists
 * kept as JSON array text in sourceTag and trackingUrls are sent one TaskChain per URL, while
 * reportCache gathers report data throughout.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.cyridor.yun.component.beans.pb.CSJS2SBiddingBean;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BiddingAd
extends AdLoaderBase2 {
    /**
     * When true, buildAdSlot asks the builder for render control through supportRenderControl.
     */
    public boolean renderControlEnabled;
    /**
     * Holds the markup of the latest bid response. It is set before the status check, so a failed
     * response also overwrites it, possibly with null or empty text. buildAdSlot passes it to
     * withBid only when it is non-empty.
     */
    public String adMarkup;

    public BiddingAd(Context context, AdSlot2 adSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adListener, NativeAdInfo adInfo, String param) {
        super(context, adSlot, positionConfigItem, adListener, adInfo, param);
    }

    /**
     * Position id the bid is requested for; requestBid fails with code 504 when it is null or
     * empty.
     */
    public abstract String getPosId();

    @Override
    public boolean isReady() {
        return true;
    }

    /**
     * Fills reportCache from the bid material returned by getAdloadSeqObject. When that JSONObject
     * has the expected key, an embedded JSON string is parsed into extra, and two more values of
     * the outer object are added to it.
     */
    @Override
    public void restoreCache() {
        JSONObject extra = null;
        JSONObject seqObject = null;
        try {
            // A result that is not a JSONObject throws ClassCastException here, and the catch
            // block then records the ad object's class name as the user.
            seqObject = (JSONObject)this.getAdloadSeqObject();
            if (seqObject != null && seqObject.has(StringDecoder.decode(""))) {
                // If the embedded text is not valid JSON, the constructor throws and extra stays
                // null, so the finally block copies nothing from it.
                extra = new JSONObject(seqObject.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                extra.put(StringDecoder.decode(""), seqObject.optString(StringDecoder.decode(""), null));
                extra.put(StringDecoder.decode(""), seqObject.optString(StringDecoder.decode(""), null));
            }
        }
        catch (Throwable throwable) {
            StringDecoder.decode("");
            if (this.getAdObject() != null) {
                this.reportCache.setUser(this.getAdObject().getClass().getName());
            }
        }
        finally {
            // Whatever was parsed so far is copied into the report cache, also when parsing failed.
            if (extra != null) {
                this.reportCache.setSubtitle(extra.optString(StringDecoder.decode(""), null));
                this.reportCache.setMessage2(extra.optString(StringDecoder.decode(""), null));
                this.reportCache.setLanguage(extra.optString(StringDecoder.decode(""), null));
                this.reportCache.setToken2(extra.optString(StringDecoder.decode(""), null));
                this.reportCache.setCaption2(extra.optString(StringDecoder.decode(""), null));
            }
            // When seqObject was read but the report message is still empty, the token is copied
            // in through setMessage2 as a fallback.
            if (seqObject != null && TextUtils.isEmpty(this.reportCache.getMessage())) {
                this.reportCache.setMessage2(this.reportCache.getToken());
            }
        }
        // The plugin version is read in its own try block, so a failure here cannot undo the
        // fields set above; any Throwable leaves the footer unchanged.
        try {
            this.reportCache.setFooter(TTAdSdk.getAdManager().getPluginVersion());
        }
        catch (Throwable throwable) {
        }
    }

    @Override
    public boolean isReady2() {
        return true;
    }

    /**
     * Only when AdPositionCache has secondary mode enabled are primeRit and adloadSeq passed on;
     * otherwise the builder is left untouched.
     */
    public void configureBuilder(AdSlot.Builder builder) {
        if (AdPositionCache.getInstance().isSecondaryEnabled()) {
            String message = StringDecoder.decode("") + this.viewModelLazy + StringDecoder.decode("") + this.primeRit + StringDecoder.decode("") + this.adloadSeq;
            builder.setPrimeRit(this.primeRit).setAdloadSeq(this.adloadSeq);
        } else {
            String message = StringDecoder.decode("") + this.viewModelLazy + StringDecoder.decode("");
        }
    }

    /**
     * Each call creates a new TTAdNative bound to this loader's context.
     */
    public TTAdNative getAdNative() {
        TTAdNative tTAdNative = TTAdSdk.getAdManager().createAdNative(this.context);
        return tTAdNative;
    }

    /**
     * After the parent's reporting, sourceTag is parsed as a JSON array of strings. Each entry,
     * after one replacement, is requested through its own TaskChain. A null list skips the loop.
     */
    @Override
    public void reportPendingUrls() {
        super.reportPendingUrls();
        List<String> list = JSON.parseArray(this.sourceTag, String.class);
        if (list != null) {
            for (String entry : list) {
                String url = entry.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                String logPrefix = pendingToken + StringDecoder.decode("");
                String message = StringDecoder.decode("") + url;
                ((TaskChain) TaskChain.builder(AppBootstrap.getAppContext()).input(url).then(response -> this.reportPendingUrl(response)).onError(volleyError -> this.handlePendingError(volleyError)).create()).execute();
            }
        }
    }

    /**
     * The success and error callbacks only build a log text; the response body is not read.
     */
    private void reportPendingUrl(String response) {
        String message = pendingToken + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    private void handlePendingError(VolleyError volleyError) {
        String message = pendingToken + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * Outside bidding mode no bid is requested and reportLossNotice runs instead. A bid success is
     * moved to a background thread by dispatchBidResult before it is parsed.
     */
    @Override
    public void requestBid() {
        if (this.isArchived()) {
            if (TextUtils.isEmpty(this.getPosId())) {
                this.reportAsync(String.valueOf(504), StringDecoder.decode(""));
                return;
            }
            AdRequestFactory.getInstance().request(this.getPosId(), this.adType, this.viewModelLazy, this.source, new ResultCallback7(){

                private void processBidResult(CSJS2SBiddingBean.Resp resp) {
                    String status = String.valueOf(resp.getStatusCode());
                    if (TextUtils.isEmpty(status)) {
                        status = String.valueOf(512);
                    }
                    BiddingAd.this.adMarkup = resp.getAdm();
                    // A bid counts as won only when the status equals the expected code and markup
                    // is present. The price is parsed from its string form, so 12 becomes 12.0,
                    // and the win and loss URL lists are serialized as JSON arrays for
                    // setupRequest.
                    if (StringDecoder.decode("").equals(status) && !TextUtils.isEmpty(BiddingAd.this.adMarkup)) {
                        try {
                            Double d = Double.parseDouble(String.valueOf(resp.getPrice()));
                            ProtocolStringList winNoticeUrls = resp.getWinNoticeUrlList();
                            ProtocolStringList lossNoticeUrls = resp.getLossNoticeUrlList();
                            BiddingAd.reportBidWin(BiddingAd.this, BiddingAd.this.adMarkup, d, JSON.toJSONString(winNoticeUrls), JSON.toJSONString(lossNoticeUrls));
                            return;
                        }
                        catch (Exception exception) {
                            // Any exception in the win path, such as an unparsable price, becomes
                            // status 512, and the bid then fails like any other.
                            status = String.valueOf(512);
                        }
                    }
                    String desc = resp.getDesc();
                    // An empty description is replaced by fixed text before the failure is
                    // reported.
                    BiddingAd.notifyBidFail(BiddingAd.this, status, TextUtils.isEmpty(desc) ? StringDecoder.decode("") : desc);
                }

                public void dispatchBidResult(CSJS2SBiddingBean.Resp resp) {
                    ThreadUtils2.runAsync(() -> this.processBidResult(resp));
                }

                @Override
                public void onSuccess(Object result) {
                    this.dispatchBidResult((CSJS2SBiddingBean.Resp) result);
                }

                @Override
                public void onFail(String error) {
                    // Transport failures are reported with code 510; an empty error text gets a
                    // fixed message.
                    String message = TextUtils.isEmpty(error) ? StringDecoder.decode("") : error;
                    BiddingAd.notifyBidFail(BiddingAd.this, String.valueOf(510), message);
                }
            });
        } else {
            this.reportLossNotice();
        }
    }

    @Override
    public void reportRequest() {
        String message = StringDecoder.decode("") + this.getPrice() + StringDecoder.decode("") + this.getLoading() + StringDecoder.decode("");
        super.reportRequest();
    }

    /**
     * Runs only in bidding mode with trackingUrls set. Each URL in the JSON array is requested
     * unchanged through its own TaskChain, and its response or error is only logged.
     */
    @Override
    public void reportTrackingUrls() {
        if (this.trackingUrls != null && this.isArchived()) {
            List<String> list = JSON.parseArray(this.trackingUrls, String.class);
            if (list != null) {
                for (String url : list) {
                    String message = StringDecoder.decode("") + url;
                    ((TaskChain) TaskChain.builder(AppBootstrap.getAppContext()).input(url).then(response -> this.onTrackingResponse(response)).onError(volleyError -> this.onTrackingError(volleyError)).create()).execute();
                }
            }
        }
    }

    private void onTrackingResponse(String response) {
        StringDecoder.decode("");
    }

    private void onTrackingError(VolleyError volleyError) {
        StringDecoder.decode("");
    }

    /**
     * Copies two optional string entries into reportCache. Missing keys, non-String values and a
     * null map leave it unchanged.
     */
    public void updateFromMap(Map<String, Object> map) {
        if (map == null) {
            return;
        }
        Object typeValue = map.get(StringDecoder.decode(""));
        Object noteValue = map.get(StringDecoder.decode(""));
        if (typeValue instanceof String) {
            this.reportCache.setType((String)typeValue);
        }
        if (noteValue instanceof String) {
            this.reportCache.setLegacyNote((String)noteValue);
        }
    }

    /**
     * Passes the object to ServiceDispatcher under a fixed key and times the call. A non-null
     * result is cast to JSONObject, and a ClassCastException propagates if it is another type; a
     * null result is returned as null.
     */
    public JSONObject parseJsonObject(Object object) throws Throwable {
        long startTime = System.currentTimeMillis();
        Object result = ServiceDispatcher.dispatch(StringDecoder.decode(""), object);
        long endTime = System.currentTimeMillis();
        JSONObject jSONObject = result != null ? (JSONObject)result : null;
        new StringBuilder().append(StringDecoder.decode("")).append(StringDecoder.decode(result != null ? "" : "")).append(StringDecoder.decode("")).append(endTime - startTime).append(StringDecoder.decode("")).toString();
        return jSONObject;
    }

    /**
     * Runs only in bidding mode with sourceTag set. The winner loader's source type is mapped to a
     * label by a string switch: hashCode picks the case, equals confirms it, and the match yields
     * an index from 0 to 5.
     */
    @Override
    public void reportWinNotice() {
        String winnerSource;
        if (this.sourceTag == null || !this.isArchived()) {
            return;
        }
        AdLoader loader = this.winnerLoader;
        if (loader != null) {
            String sourceType = loader.getLoaderConfig().getSourceType();
            int index = -1;
            // An unmatched source type keeps index -1, which leads to an empty label below, the
            // same result as when winnerLoader is null.
            switch (sourceType.hashCode()) {
                case -1818601297: {
                    if (!sourceType.equals(StringDecoder.decode(""))) break;
                    index = 5;
                    break;
                }
                case 93498907: {
                    if (!sourceType.equals(StringDecoder.decode(""))) break;
                    index = 2;
                    break;
                }
                case -660666483: {
                    if (!sourceType.equals(StringDecoder.decode(""))) break;
                    index = 4;
                    break;
                }
                case 1202078029: {
                    if (!sourceType.equals(StringDecoder.decode(""))) break;
                    index = 3;
                    break;
                }
                case 72581929: {
                    if (!sourceType.equals(StringDecoder.decode(""))) break;
                    index = 1;
                    break;
                }
                case 70423: {
                    if (!sourceType.equals(StringDecoder.decode(""))) break;
                    index = 0;
                }
            }
            // Each index selects its own label; for example, index 3 passes the first three tests
            // and stops at the fourth, and -1 fails every test and yields the empty string.
            winnerSource = index != 0 ? (index != 1 ? (index != 2 ? (index != 3 ? (index != 4 ? (index != 5 ? "" : StringDecoder.decode("")) : StringDecoder.decode("")) : StringDecoder.decode("")) : StringDecoder.decode("")) : StringDecoder.decode("")) : StringDecoder.decode("");
        } else {
            winnerSource = "";
        }
        // The same JSON array parsing is used as in reportPendingUrls, but here the price and
        // winnerSource are also substituted into each template.
        List<String> list = JSON.parseArray(this.sourceTag, String.class);
        if (list != null) {
            for (String entry : list) {
                // Each URL template gets the price and the winning source filled in before it is requested.
                String url = entry.replace(StringDecoder.decode(""), StringDecoder.decode("")).replace(StringDecoder.decode(""), String.valueOf(this.price)).replace(StringDecoder.decode(""), winnerSource);
                String logPrefix = pendingToken + StringDecoder.decode("");
                String message = StringDecoder.decode("") + String.valueOf(this.price) + StringDecoder.decode("") + winnerSource + StringDecoder.decode("") + url;
                ((TaskChain) TaskChain.builder(AppBootstrap.getAppContext()).input(url).then(response -> this.reportSourceUrl(response)).onError(volleyError -> this.handleSourceError(volleyError)).create()).execute();
            }
        }
    }

    private void reportSourceUrl(String response) {
        String message = pendingToken + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    private void handleSourceError(VolleyError volleyError) {
        String message = pendingToken + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * Failure handling runs on a background thread through ThreadUtils2, so this can be called
     * from SDK or network callbacks.
     */
    public final void reportAsync(String code, String message) {
        ThreadUtils2.runAsync(() -> this.sendReport(code, message));
    }

    /**
     * The first call sets finished through markLoadFailed, so later calls return at once and the
     * listener hears one failure. The listener text is the code, a separator and the message, for
     * example "510" followed by the error text.
     */
    private void sendReport(String code, String message) {
        if (this.finished) {
            return;
        }
        this.markLoadFailed();
        this.notifyLoadFailed(code + StringDecoder.decode("") + message);
        this.reportWinNotice();
    }

    /**
     * Returns null in this class, so restoreCache records a class name only when a subclass
     * returns an object here.
     */
    public Object getAdObject() {
        return null;
    }

    /**
     * Builds a one-ad request for viewModelLazy, sized first to the app screen in pixels and,
     * through px2dp, in dp, with orientation 1. It then applies configureBuilder, render control
     * and any bid markup.
     */
    public AdSlot buildAdSlot() {
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.viewModelLazy).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(screenWidth, screenHeight).setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight)).setUserID(this.getUserId()).setMediaExtra(this.getMediaExtra()).setOrientation(1);
        this.configureBuilder(builder);
        if (this.renderControlEnabled) {
            builder.supportRenderControl();
        }
        if (!TextUtils.isEmpty(this.adMarkup)) {
            builder.withBid(this.adMarkup);
        }
        // Splash ads with a container use its measured size instead. For example, a 1080x1920
        // container sets an image size of 1080x1920 and an express size converted by px2dp at the
        // device density.
        if (this.getSourceType() == AdSourceType.SPLASH && this.nativeAdInfo != null) {
            ViewGroup container = this.nativeAdInfo.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                // A container that has not been laid out yet reports 0 for width or height, so the
                // screen size is applied again.
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height));
                } else {
                    builder.setImageAcceptedSize(screenWidth, screenHeight);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight));
                }
            }
        }
        AdSlot adSlot = builder.build();
        return adSlot;
    }

    /**
     * Static bridges let the anonymous bid callback reach setupRequest and reportAsync on the
     * outer instance.
     */
    public static void reportBidWin(BiddingAd biddingAd, String adm, Double d, String winNoticeUrls, String lossNoticeUrls) {
        biddingAd.setupRequest(adm, d, winNoticeUrls, lossNoticeUrls);
    }

    public static void notifyBidFail(BiddingAd biddingAd, String code, String message) {
        biddingAd.reportAsync(code, message);
    }

    // The names the CSJ loaders give the loader's ids, listener, settings and bid
    public AdPositionConfig reportCache;
    /**
     * primeRit and adloadSeq reach the builder only in secondary mode; see configureBuilder.
     */
    public String primeRit;
    public int adloadSeq;
    /**
     * Prefix for the log texts of URL requests; the initializer sets it to sourceName.
     */
    public String pendingToken;
    /**
     * JSON array text of URLs, copied from adUnitId in reportLoadStart before it is sent.
     */
    public String trackingUrls;
    /**
     * Set by markLoadFailed; once true, sendReport does nothing more.
     */
    public boolean finished;
    public int adType;
    public String source;
    /**
     * The slot config when it is a NativeAdInfo, otherwise null. nativeAd, adContainer,
     * requestParameters and container all refer to this same object.
     */
    public NativeAdInfo nativeAdInfo;
    public NativeAdInfo nativeAd;
    public NativeAdInfo adContainer;
    public NativeAdInfo requestParameters;
    public AdListener4 adCallback;
    public Application application;
    public String codeId;
    public String slotTag;
    public String adInfo;
    public String logTag;
    public String adTitle;
    public String subtitle;
    public String adDesc;
    public String bidId;
    public boolean supportRenderControl;
    public boolean renderPending;
    public boolean renderFinished;
    public AdPositionConfig positionConfig;
    public NativeAdInfo container;
    public Application appContext;
    public String tag;
    public String slotKey;
    public String adUnitCode;

    {
        // The initializer runs after the AdLoaderBase2 constructor and before this constructor's
        // body, so it reads the values the parent has set. When viewModelLazy is unset, it falls
        // back to the position config's id.
        if (viewModelLazy == null && positionConfigItem != null) {
            viewModelLazy = positionConfigItem.getAdPositionID();
        }
        // reportCache and positionConfig refer to the same statistics bean, so writes through
        // either one are shared.
        reportCache = getStatisticsAdBean();
        nativeAdInfo = adConfig instanceof NativeAdInfo ? (NativeAdInfo) adConfig : null;
        nativeAd = nativeAdInfo;
        adContainer = nativeAdInfo;
        requestParameters = nativeAdInfo;
        adCallback = adListener;
        application = (Application) context.getApplicationContext();
        codeId = viewModelLazy;
        slotTag = sourceName;
        adInfo = sourceName;
        logTag = sourceName;
        adTitle = positionId;
        subtitle = viewModelLazy;
        adDesc = viewModelLazy;
        pendingToken = sourceName;
        adType = getAdType();
        // The source is the adSource type when adSource exists, otherwise sourceName.
        source = adSource != null ? adSource.getSourceType() : sourceName;
        positionConfig = reportCache;
        container = nativeAdInfo;
        appContext = application;
        tag = sourceName;
        slotKey = viewModelLazy;
        adUnitCode = viewModelLazy;
    }

    /** Whether the loader bids on the server (S2S) before it loads. */
    public boolean isArchived() {
        // This flag gates requestBid, reportTrackingUrls and reportWinNotice.
        return isBiddingMode();
    }

    /** The bid's material from the loaded SDK ad, as the reflection helpers find it. */
    public Object getAdloadSeqObject() throws Throwable {
        // It may throw; restoreCache catches whatever is thrown.
        return getAdData();
    }

    public int getPrice() {
        return price;
    }

    public boolean getLoading() {
        return loading;
    }

    /**
     * The null user id and media extra are passed to the AdSlot builder as they are.
     */
    public String getUserId() {
        return null;
    }

    public String getMediaExtra() {
        return null;
    }

    /** After a won bid (setupRequest) the ad itself is loaded from the SDK. */
    @Override
    public void loadAd() {
        // Here loading only reports the request, through reportRequest.
        reportRequest();
    }

    /** The bid won: the win-notice addresses are requested. */
    @Override
    public void reportLoadStart() {
        trackingUrls = adUnitId;
        reportTrackingUrls();
    }

    /** The load failed: the loader is done, without an ad. */
    public void markLoadFailed() {
        // All three flags are set together, so the loader reads as finished and unsuccessful, and
        // sendReport stops after the first failure.
        finished = true;
        loadFinished = true;
        loadSucceeded = false;
    }

    /**
     * These methods, like the others down to clearState, all reduce to markLoadFailed.
     */
    public void reportFailure() {
        markLoadFailed();
    }

    public void reportLoadFailure() {
        markLoadFailed();
    }

    public void resetLoadState() {
        markLoadFailed();
    }

    public void onLoadFailed() {
        markLoadFailed();
    }

    public void handleLoadFailure() {
        markLoadFailed();
    }

    public void clearState() {
        markLoadFailed();
    }

    /** Hands the load's error to the framework's failure path: the listener and the report bean. */
    public void notifyLoadFailed(String message) {
        // The message is stored in the report before the listener is called; a null listener is
        // skipped.
        reportCache.setMessage2(message);
        if (adListener != null) {
            adListener.onAdFailed(message);
        }
    }

    /**
     * These wrappers, through onLoadError, all forward to notifyLoadFailed.
     */
    public void handleLoadError(String message) {
        notifyLoadFailed(message);
    }

    public void recordError(String message) {
        notifyLoadFailed(message);
    }

    public void reportLoadError(String message) {
        notifyLoadFailed(message);
    }

    public void onLoadError(String message) {
        notifyLoadFailed(message);
    }

    public AdSourceType getSourceType() {
        return getAdSourceType();
    }

    /** Resumes the loaded ad (its video) when the page comes back; the stand-in's ads have nothing to resume. */
    public void resumeAd() {
    }

    public void recordLog(String message) {
        // Text is dropped when no adHandler is set.
        if (adHandler != null) {
            adHandler.appendInfo(message);
        }
    }
}
