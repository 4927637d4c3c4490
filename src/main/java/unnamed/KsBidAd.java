/*
 * Runs a server-to-server bid for a Kuaishou ad slot and then loads or reports it. requestBid gets
 * a bid token from the KsAdSDK load manager for a scene built by buildScene, sends it through
 * KsBidder, and on a result of 1 with bids rewrites the first bid's win notice URL with its eCPM.
 * It then stores the rebuilt response as JSON in bidResponse and hands it, with the price, to
 * setupRequest. Empty tokens and failed bids go to reportError, which on a background thread,
 * unless reported is set, calls initSdk, handleError and reportWinNotice. bidResponse is the
 * shared state: scenes built after a win carry it. Report URLs taken from sourceTag and adUnitId
 * get placeholder tokens replaced and are sent through TaskChain.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.cyridor.yun.component.beans.pb.KuaiShouS2SBiddingBean;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads fields it does not declare, such as reported, price, prefix, sourceTag, adUnitId,
 * reportedPrice, winnerLoader, viewModelLazy, appId and adReportCache, from AdLoaderBase2.
 */
public abstract class KsBidAd extends AdLoaderBase2 {


    /**
     * JSON text of the Kuaishou response rebuilt after the last winning bid; null until a win, and
     * buildScene attaches it only when non-empty.
     */
    public String bidResponse;

    /**
     * Passes every argument to AdLoaderBase2 unchanged and sets up no state of its own.
     */
    public KsBidAd(Context context, AdSlot2 adSlot2, PositionConfigBean.PositionConfigItem configBean, AdListener4 adListener, AdConfig4 adInfo, String biddingKey) {
        super(context, adSlot2, configBean, adListener, adInfo, biddingKey);

    }

    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1722935630387L) {
            System.out.println(totalTime + "");
        }
        return true;
    }

    @Override
    public void fillAdInfo() {
        long startTime = System.currentTimeMillis();
        try {
            AdInfo info;
            try {
                // A result of another type throws ClassCastException, which is caught so the
                // method returns before touching the cache.
                info = (AdInfo) getAdInfo();
            } catch (Throwable e) {
                e.printStackTrace();
                StringDecoder.decode("");
                return;
            }
            if (info == null) return;
            if (info.adBaseInfo != null) {
                // With an app name, app name, corporation and package are copied; otherwise only
                // productName is set, and corporation and package keep earlier values.
                if (!TextUtils.isEmpty(info.adBaseInfo.appName)) {
                    adReportCache.setName(info.adBaseInfo.appName);
                    adReportCache.setCorporation(info.adBaseInfo.corporationName);
                    adReportCache.setPackageName(info.adBaseInfo.appPackageName);
                } else {
                    adReportCache.setName(info.adBaseInfo.productName);
                }
                // Set whenever adBaseInfo exists, whichever name branch ran.
                adReportCache.setDescription(info.adBaseInfo.adDescription);
            }
        } finally {
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1722935630387L) {
                System.out.println(totalTime + "");
            }
        }
    }

    @Override
    public void requestBid() {
        long startTime = System.currentTimeMillis();
        // When canRequest is false no bid is made and the else branch goes straight to loading
        // through reportLossNotice.
        if (canRequest()) {
            // 获取竞价token
            final String token = getBidToken();
            // TextUtils.isEmpty covers both the null that getBidToken returns when the load
            // manager is missing and an empty token; either ends as error 504.
            if (TextUtils.isEmpty(token)) {
                reportError(String.valueOf(504), StringDecoder.decode(""));
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1722935630387L) {
                    System.out.println(totalTime + "");
                }
                return;
            }
            // The outcome arrives only through this callback, in onSuccess or onFail; requestBid
            // itself returns once the request is handed to KsBidder.
            KsBidder.getInstance().requestBid(token, viewModelLazy, appId, new ResultCallback7() {
                @Override
                public void onSuccess(Object result) {
                    long startTime = System.currentTimeMillis();
                    // The result has to be a KuaiShouS2SBiddingBean.Resp; any other type throws
                    // ClassCastException here.
                    handleBidResponse((KuaiShouS2SBiddingBean.Resp) result);
                    long totalTime = System.currentTimeMillis() - startTime;
                    if (totalTime > 1722935630386L) {
                        System.out.println(totalTime + "");
                    }
                }

                public void handleBidResponse(KuaiShouS2SBiddingBean.Resp response) {
                    long startTime = System.currentTimeMillis();
                    // Turns the response into either one reportWin or one reportFailure call; the
                    // early return after reportWin keeps the failure path from also running.
                    KuaiShouS2SBiddingBean.KsOriginResponse originResponse = response.getKsOriginResponse();
                    String errorCode = String.valueOf(originResponse.getResult());
                    String errorMsg = originResponse.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> adBidsList = originResponse.getAdBidsList();
                    // Needs result 1 and at least one bid; a result of 1 with an empty list still
                    // falls through and is reported as a failure with code "1".
                    if (originResponse.getResult() == 1 && !adBidsList.isEmpty()) {
                        // Only the first entry is used; the list is not searched for a higher
                        // price.
                        KuaiShouS2SBiddingBean.AdBids bestAdBids = adBidsList.get(0);
                        if (!TextUtils.isEmpty(String.valueOf(bestAdBids.getBidEcpm()))) {
                            String winNoticeUrl = bestAdBids.getWinNoticeUrl();
                            // The ecpm value, not the bid's own bidEcpm, is used for the URL, for
                            // the rewritten bidEcpm field and for the reported price.
                            long bidEcpm = bestAdBids.getEcpm();
                            if (!TextUtils.isEmpty(winNoticeUrl)) {
                                // Every occurrence of the decoded placeholder becomes the eCPM
                                // digits, so an ecpm of 1234 turns the token into "1234"; a null
                                // or empty URL is passed on unchanged.
                                winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(""), String.valueOf(bidEcpm));
                            }
                            // 修改中标通知链接
                            try {
                                // Protobuf messages cannot be changed in place, so the response is
                                // rebuilt with bid 0 replaced by a copy carrying the new eCPM and
                                // win notice URL.
                                KuaiShouS2SBiddingBean.KsOriginResponse changeAdBids = originResponse.toBuilder()
                                        .setAdBids(0, originResponse.getAdBids(0).toBuilder()
                                                .setBidEcpm(bidEcpm)
                                                .setWinNoticeUrl(winNoticeUrl)
                                                .build())
                                        .build();
                                bidResponse = JsonFormat.printToString(changeAdBids);
                                // Divides the eCPM by 100, so 1234 becomes 12.34.
                                final double reportPrice = (double) bestAdBids.getEcpm() / 100D;
                                reportWin(KsBidAd.this, bidResponse, reportPrice, winNoticeUrl, bestAdBids.getLossNoticeUrl());
                                long totalTime = System.currentTimeMillis() - startTime;
                                if (totalTime > 1722935630386L) {
                                    System.out.println(totalTime + "");
                                }
                                return;
                            } catch (Exception e) {
                                errorCode = String.valueOf(512);
                                errorMsg = StringDecoder.decode("");
                            }
                        }
                    }

                    // Falls back to 512 when the code is empty and to a decoded default message
                    // when the server gave none.
                    errorCode = TextUtils.isEmpty(errorCode) ? String.valueOf(512) : errorCode;
                    errorMsg = TextUtils.isEmpty(errorMsg) ? StringDecoder.decode("") : errorMsg;
                    reportFailure(KsBidAd.this, errorCode, errorMsg);
                    long totalTime = System.currentTimeMillis() - startTime;
                    if (totalTime > 1722935630386L) {
                        System.out.println(totalTime + "");
                    }
                }

                @Override
                public void onFail(String message) {
                    long startTime = System.currentTimeMillis();
                    // Transport failures use code 510 with the message the bidder supplied.
                    reportFailure(KsBidAd.this, String.valueOf(510), message);
                    long totalTime = System.currentTimeMillis() - startTime;
                    if (totalTime > 1722935630386L) {
                        System.out.println(totalTime + "");
                    }
                }
            });
        } else {
            reportLossNotice();
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1722935630387L) {
            System.out.println(totalTime + "");
        }
    }

    /**
     * Runs the task only when the KsAdSDK load manager exists; otherwise it starts SDK setup and
     * reports an error, and the runnable is dropped rather than queued.
     */
    public void runWhenSdkReady(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            initSdk();
            handleError(StringDecoder.decode(""));
        } else {
            runnable.run();
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1722935630387L) {
            System.out.println(totalTime + "");
        }
    }

    /**
     * 上报错误
     */
    public final void reportError(final String errorCode, final String errorMsg) {
        long startTime = System.currentTimeMillis();
        ThreadUtils.execute(() -> {
            long taskStart = System.currentTimeMillis();
            // 如果已上报 直接返回
            if (reported) {
                long taskTime = System.currentTimeMillis() - taskStart;
                if (taskTime > 1722935630387L) {
                    System.out.println(taskTime + "");
                }
                return;
            }
            // Order inside the task: SDK setup first, then the error, then the price notice built
            // from sourceTag.
            initSdk();
            handleError(errorCode
                    + StringDecoder.decode("")
                    + errorMsg);
            reportWinNotice();
            long taskTime = System.currentTimeMillis() - taskStart;
            if (taskTime > 1722935630387L) {
                System.out.println(taskTime + "");
            }
        });
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1722935630387L) {
            System.out.println(totalTime + "");
        }
    }

    @Override
    public void reportWinNotice() {
        long startTime = System.currentTimeMillis();
        if (sourceTag == null) {
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1722935630387L) {
                System.out.println(totalTime + "");
            }
            return;
        }
        // 上报胜利者价格
        String winnerPrice = String.valueOf(price);
        // With no winnerLoader the source type is the empty string, which getSourceTypeCode then
        // classifies like any other value.
        String winnerAgent = winnerLoader != null ? winnerLoader.getAdSource().getSourceType() : "";
        int winnerAgentCode = getSourceTypeCode(winnerAgent);
        String winnerAgentName = StringDecoder.decode("");
        if (2 == winnerAgentCode) {
            winnerAgentName = mapSourceType(winnerAgent);
        }
        String winnerAgentCodeStr = String.valueOf(winnerAgentCode);
        // Each replace swaps every occurrence of its token, and the three run in order on the
        // result of the previous one.
        final String reportUrl = sourceTag.replace(StringDecoder.decode(""), winnerPrice)
                .replace(StringDecoder.decode(""), winnerAgentCodeStr)
                .replace(StringDecoder.decode(""), winnerAgentName);
        String logPrefix = prefix + StringDecoder.decode("");
        String logSuffix = StringDecoder.decode("") + sourceTag;
        String priceLog = prefix + StringDecoder.decode("");
        String priceLogSuffix = StringDecoder.decode("") + winnerPrice + StringDecoder.decode("") + winnerAgentCodeStr + StringDecoder.decode("") + winnerAgentName;
        String reportLog = prefix + StringDecoder.decode("");
        String reportUrlSuffix = StringDecoder.decode("") + reportUrl;
        // Requests the URL through TaskChain with onBidUrlReady on success and onPriceError on
        // failure.
        TaskChain.of(AppBootstrap.getAppContext())
                .from(reportUrl)
                .then(url -> onBidUrlReady(url))
                .onError(e -> onPriceError(e))
                .build()
                .run();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1722935630387L) {
            System.out.println(totalTime + "");
        }
    }

    /**
     * 获取竞价请求token
     */
    public final String getBidToken() {
        long startTime = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1722935630387L) {
                System.out.println(totalTime + "");
            }
            return null;
        }
        KsScene scene = buildScene().build();
        String bidRequestToken = KsAdSDK.getLoadManager().getBidRequestToken(scene);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1722935630387L) {
            System.out.println(totalTime + "");
        }
        return bidRequestToken;
    }

    /**
     * 构建快手场景
     */
    public KsScene.Builder buildScene() {
        long startTime = System.currentTimeMillis();
        // viewModelLazy has to be a decimal number; null or any other text throws
        // NumberFormatException from Long.parseLong.
        KsScene.Builder scene = new KsScene.Builder(Long.parseLong(viewModelLazy));
        Map<String, String> externalMap = new HashMap<>();
        // The slot id and extra id go into the reward callback extra data under two decoded keys.
        externalMap.put(StringDecoder.decode(""), getSlotId());
        externalMap.put(StringDecoder.decode(""), getExtraId());
        scene.rewardCallbackExtraData(externalMap);
        // Adding the stored response ties a later load to the bid that was won.
        if (!TextUtils.isEmpty(bidResponse)) {
            scene.setBidResponse(bidResponse);
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1722935630387L) {
            System.out.println(totalTime + "");
        }
        return scene;
    }

    /**
     * 处理激励回调
     */
    public void handleRewardCallback(Map<String, Object> extraData) {
        long startTime = System.currentTimeMillis();
        if (extraData != null) {
            Object object = extraData.get(StringDecoder.decode(""));
            if (object != null) {
                adReportCache.setExtra(object.toString());
            }
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1722935630387L) {
            System.out.println(totalTime + "");
        }
    }

    /**
     * 来源类型转换
     */
    public final int getSourceTypeCode(String sourceType) {
        long startTime = System.currentTimeMillis();
        if (StringDecoder.decode("").equals(sourceType)) {
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1722935630387L) {
                System.out.println(totalTime + "");
            }
            return 1;
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1722935630387L) {
            System.out.println(totalTime + "");
        }
        return 2;
    }

    /**
     * 替换底价和上报价格后请求上报链接
     */
    @Override
    public void reportLoadStart() {
        long startTime = System.currentTimeMillis();
        // Does nothing when adUnitId is null.
        if (adUnitId == null) {
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1722935630387L) {
                System.out.println(totalTime + "");
            }
            return;
        }
        // String.valueOf on the double gives text such as "1.5" or "2.0", which replaces the first
        // placeholder; reportedPrice replaces the second.
        final double doubleAdPrice = getBasePrice();
        String basePrice = String.valueOf(doubleAdPrice);
        final String endReportPrice1 = String.valueOf(reportedPrice);
        final String reportUrl = adUnitId.replace(StringDecoder.decode(""), basePrice)
                .replace(StringDecoder.decode(""), endReportPrice1);
        String logPrefix = prefix + StringDecoder.decode("");
        String logSuffix = StringDecoder.decode("") + doubleAdPrice + StringDecoder.decode("") + reportedPrice + reportUrl;
        // Requests the built URL, with onPriceUrlReady on success and onBidRequestError on
        // failure.
        TaskChain.of(AppBootstrap.getAppContext())
                .from(reportUrl)
                .then(url -> onPriceUrlReady(url))
                .onError(e -> onBidRequestError(e))
                .build()
                .run();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1722935630387L) {
            System.out.println(totalTime + "");
        }
    }

    /**
     * Failure callback of the request started in reportLoadStart.
     */
    private void onBidRequestError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        String logPrefix = prefix + StringDecoder.decode("");
        String logSuffix = StringDecoder.decode("");
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1722935630387L) {
            System.out.println(totalTime + "");
        }
    }


    /**
     * Success callback of the request started in reportLoadStart.
     */
    private void onPriceUrlReady(String url) {
        long startTime = System.currentTimeMillis();
        String logPrefix = prefix + StringDecoder.decode("");
        String logSuffix = StringDecoder.decode("");
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1722935630387L) {
            System.out.println(totalTime + "");
        }
    }

    /**
     * Success callback of the request started in reportWinNotice.
     */
    private void onBidUrlReady(String url) {
        long startTime = System.currentTimeMillis();
        String logPrefix = prefix + StringDecoder.decode("");
        String logSuffix = StringDecoder.decode("");
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1722935630387L) {
            System.out.println(totalTime + "");
        }
    }

    /**
     * Failure callback of the request started in reportWinNotice.
     */
    private void onPriceError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        String logPrefix = prefix + StringDecoder.decode("");
        String logSuffix = StringDecoder.decode("");
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1722935630387L) {
            System.out.println(totalTime + "");
        }
    }

    /**
     * 竞败上报参数映射
     */
    public final String mapSourceType(String sourceType) {
        long startTime = System.currentTimeMillis();
        if (StringDecoder.decode("").equals(sourceType)) {
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1722935630387L) {
                System.out.println(totalTime + "");
            }
            return StringDecoder.decode("");
        }
        if (StringDecoder.decode("").equals(sourceType)) {
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1722935630387L) {
                System.out.println(totalTime + "");
            }
            return StringDecoder.decode("");
        }
        if (StringDecoder.decode("").equals(sourceType)) {
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1722935630387L) {
                System.out.println(totalTime + "");
            }
            return StringDecoder.decode("");
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1722935630387L) {
            System.out.println(totalTime + "");
        }
        return StringDecoder.decode("");
    }

    /**
     * 底价减去1到5分的随机值后换算为分
     */
    @Override
    public int computeRandomPrice() {
        long startTime = System.currentTimeMillis();
        // Math.random is in [0, 1), so this is floor of a value in [1, 6): a whole number from 1
        // to 5.
        double 增值系数 = Math.floor(Math.random() * 5 + 1);
        double 降价系数 = 增值系数 * 0.01d;
        double basePrice = getBasePrice();
        // With a base price of 3.2 and a step of 3 this is about 3.17; times 100 it is truncated
        // by intValue to 317.
        BigDecimal ecpmBigDecimal = BigDecimal.valueOf(basePrice - 降价系数);
        BigDecimal mecpmBigDecimal = BigDecimal.valueOf(100L);
        int dReportPrice = ecpmBigDecimal.multiply(mecpmBigDecimal).intValue();
        // Clamps negative results to 0, as with a base price of 0.02 and a step of 5, which gives
        // -3.
        int fReportPrice = Math.max(0, dReportPrice);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1722935630387L) {
            System.out.println(totalTime + "");
        }
        return fReportPrice;
    }

    /**
     * Forwards a won bid's response JSON, price and notice URLs to setupRequest on the given
     * loader.
     */
    public static void reportWin(KsBidAd ksBidAd, String bidResponse, Double price, String winNoticeUrl, String lossNoticeUrl) {
        long startTime = System.currentTimeMillis();
        ksBidAd.setupRequest(bidResponse, price, winNoticeUrl, lossNoticeUrl);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1722935630387L) {
            System.out.println(totalTime + "");
        }
    }

    /**
     * Forwards a failed bid to the loader's reportError, so the reported check and background
     * thread apply.
     */
    public static void reportFailure(KsBidAd ksBidAd, String errorCode, String 错误原因) {
        long startTime = System.currentTimeMillis();
        ksBidAd.reportError(errorCode, 错误原因);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1722935630387L) {
            System.out.println(totalTime + "");
        }
    }

    /** Loads the ad (the loaders that load in loadAd). */
    @Override
    public void reportLossNotice() {
        loadAd();
    }

    /** A won bid's load goes where the loaders load. */
    @Override
    public void startLoad() {
        reportLossNotice();
    }
}
