/*
 * Requests a server-to-server ad bid for one ad position and reports the outcome as a bidding Resp
 * protobuf through a ResultCallback7. requestBid picks one of two transports from
 * AdPositionCache's preload flag. One sends a protobuf Req through RpcClient. The other posts a
 * JSON body through a Volley queue and maps the JSON reply into the same Resp shape, so callers
 * see one result type either way. Both transports finish asynchronously and end in onSuccess or
 * onFail. One shared instance lives in the nested AdConfigChain holder.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.googlecode.protobuf.format.JsonFormat;
import com.cyridor.yun.component.beans.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Bidder for a single ad source, built on BaseAdBidder with the application context. Callers
 * normally reach it through getInstance, but the public constructor means further instances can
 * still be created.
 */
public class KsBidder extends BaseAdBidder {

    public KsBidder() {
        super(AppBootstrap.getAppContext());
    }

    /**
     * Delegates to the holder class, so the shared instance is created only when AdConfigChain is
     * first initialized rather than when KsBidder is loaded.
     */
    public static KsBidder getInstance() {
        long startTime = System.currentTimeMillis();
        KsBidder instance = AdConfigChain.getInstance();
        // elapsed-time trace; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
        return instance;
    }

    @Override
    public String getSourceTag() {
        // The tag comes from StringDecoder with a constant argument and no other input, so every
        // call returns the same tag.
        long startTime = System.currentTimeMillis();
        String tag = StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    @Override
    public String getChannelName() {
        // Reads the current net-mode label at call time. requestBidBySdk passes the same label
        // into buildSignedString, so both see whatever ConfigStore2 holds at that moment.
        long startTime = System.currentTimeMillis();
        String channelName = ConfigStore2.getNetModeLabel();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
        return channelName;
    }

    public static class AdConfigChain {
        /**
         * The JVM initializes a class once and under a lock, so this field is assigned a single
         * time even if several threads call getInstance concurrently.
         */
        public static final KsBidder INSTANCE = new KsBidder();

        public static KsBidder getInstance() {
            long startTime = System.currentTimeMillis();
            KsBidder instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935630395L) {
                System.out.println(elapsed + "");
            }
            return instance;
        }
    }

    /**
     * Returns as soon as the chosen request is dispatched, and the result arrives only through the
     * callback. When the position cache reports preloaded, the HTTP path gets the cache's source
     * name and the floor price. Otherwise the SDK path runs and floorPrice is not sent at all.
     */
    public final void requestBid(String deviceKey, String positionId, String floorPrice, ResultCallback7<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        if (AdPositionCache.getInstance().isPreloaded()) {
            requestBidByHttp(deviceKey, positionId, AdPositionCache.getInstance().getSourceName(), floorPrice, callback);
        } else {
            requestBidBySdk(deviceKey, positionId, callback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Sends one impression holding the numeric position id, with the device key as the SDK token.
     * Long.parseLong throws NumberFormatException for a null or non-numeric positionId, for
     * example "abc", and that exception leaves this method directly instead of reaching
     * callback.onFail.
     */
    public final void requestBidBySdk(String deviceKey, String positionId, ResultCallback7<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        KuaiShouS2SBiddingBean.Req bidReq = KuaiShouS2SBiddingBean.Req.newBuilder()
                .setSdkToken(StringHelper.toProtoValue(deviceKey))
                .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder()
                        .setPosId(Long.parseLong(positionId))
                        .build()
                )
                .build();
        // The key is derived from the net-mode label plus two constant strings, and it is handed
        // to handleResponse on the RPC builder below.
        String cipherKey = ConfigStore2.buildSignedString(
                ConfigStore2.getNetModeLabel(),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );
        // The default Resp instance serves as the prototype RpcClient is given for the reply type,
        // and isGuideMode comes from the inherited field.
        RpcClient.newBuilder(
                        isGuideMode,
                        KuaiShouS2SBiddingBean.Resp.getDefaultInstance()
                ).setRequest(bidReq)
                .handleResponse(cipherKey)
                .setRetries(1)
                .setSuccessListener(resp -> {
                    long callbackStart = System.currentTimeMillis();
                    if (DebugConfig.isDebug()) {
                        StringDecoder.decode("");
                        String logTag = StringDecoder.decode("");
                        String logKey = logTag + JsonFormat.printToString(resp);
                    }
                    // The decoded Resp reaches the caller as-is, with no field mapping on this
                    // path.
                    callback.onSuccess(resp);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1722935630396L) {
                        System.out.println(callbackElapsed + "");
                    }
                })
                .setErrorListener(error -> {
                    long callbackStart = System.currentTimeMillis();
                    // The message is forwarded unchanged and may be null when the error carries no
                    // message.
                    callback.onFail(error.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1722935630396L) {
                        System.out.println(callbackElapsed + "");
                    }
                })
                .build().execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
    }

    public final void requestBidByHttp(String deviceKey, String positionId, String sourceKey, String floorPrice, ResultCallback7<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        String requestUrl = StringDecoder.decode("");
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put(StringDecoder.decode(""), sourceKey);
            requestBody.put(StringDecoder.decode(""), floorPrice);
            requestBody.put(StringDecoder.decode(""), deviceKey);
            // The array is built even though only one position is requested, because the body
            // always carries a list of impressions.
            JSONArray impAdInfoList = new JSONArray();
            JSONObject positionObject = new JSONObject();
            // Unlike the SDK path, positionId is sent as the caller's string without parsing, so a
            // non-numeric id does not fail locally here.
            positionObject.put(StringDecoder.decode(""), positionId);
            positionObject.put(StringDecoder.decode(""), 1);
            // put at index 0 on an empty array yields a one-element list.
            impAdInfoList.put(0, positionObject);
            requestBody.put(StringDecoder.decode(""), impAdInfoList);
            String logRequestBodyKey = StringDecoder.decode("");
            String logRequestBody = StringDecoder.decode("");
            StringDecoder.decode("");
            String logRequestUrlKey = StringDecoder.decode("");
            String logRequestUrl = logRequestUrlKey + requestUrl;
            StringDecoder.decode("");
            String logParamsKey = StringDecoder.decode("");
            String logParams = logParamsKey + requestBody.toString();
            String logHeaderKey = StringDecoder.decode("");
            String logHeader = StringDecoder.decode("");
            // Volley runs the two listeners below when the reply arrives, on the queue's delivery
            // thread rather than inside this method.
            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.POST,
                    requestUrl,
                    requestBody,
                    response -> {
                        long callbackStart = System.currentTimeMillis();
                        String logResponseBodyKey = StringDecoder.decode("");
                        String logResponseBody = StringDecoder.decode("");
                        StringDecoder.decode("");
                        String logResponseUrlKey = StringDecoder.decode("");
                        String logResponseUrl = logResponseUrlKey + requestUrl;
                        StringDecoder.decode("");
                        String logResponseParamsKey = StringDecoder.decode("");
                        String logResponseParams = logResponseParamsKey + response.toString();
                        String logResponseHeaderKey = StringDecoder.decode("");
                        String logResponseHeader = StringDecoder.decode("");

                        try {
                            // Each missing field takes its default: result and llsid become -1,
                            // and string fields become "". A reply without llsid therefore yields
                            // requestId "-1" further down.
                            long result = response.optLong(StringDecoder.decode(""), -1);
                            String errorMsg = response.optString(StringDecoder.decode(""), "");
                            long llsid = response.optLong(StringDecoder.decode(""), -1);
                            KuaiShouS2SBiddingBean.KsOriginResponse.Builder ksOriginResponse = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                                    .setResult(result)
                                    .setErrorMsg(errorMsg)
                                    .setLlsid(llsid)
                                    .setEgid(response.optString(StringDecoder.decode(""), ""))
                                    .setCookie(response.optString(StringDecoder.decode(""), ""))
                                    .setImpAdInfo(response.optString(StringDecoder.decode(""), ""))
                                    .setExtra(response.optString(StringDecoder.decode(""), ""));

                            // A missing or empty array leaves the response with no bids. Entries
                            // that are not JSON objects are skipped, so [{...}, 5] contributes a
                            // single AdBids.
                            JSONArray adBidsArray = response.optJSONArray(StringDecoder.decode(""));
                            if (adBidsArray != null && adBidsArray.length() > 0) {
                                for (int i = 0; i < adBidsArray.length(); i++) {
                                    JSONObject adBidObject = adBidsArray.optJSONObject(i);
                                    if (adBidObject != null) {
                                        // Inside each bid, a missing creative id becomes -1,
                                        // missing ecpm and bidEcpm become 0, and missing notice
                                        // URLs become "".
                                        KuaiShouS2SBiddingBean.AdBids adBids = KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                                .setCreativeId(adBidObject.optLong(StringDecoder.decode(""), -1))
                                                .setEcpm(adBidObject.optLong(StringDecoder.decode(""), 0))
                                                .setBidEcpm(adBidObject.optLong(StringDecoder.decode(""), 0))
                                                .setWinNoticeUrl(adBidObject.optString(StringDecoder.decode(""), ""))
                                                .setLossNoticeUrl(adBidObject.optString(StringDecoder.decode(""), ""))
                                                .build();
                                        ksOriginResponse.addAdBids(adBids);
                                    }
                                }
                            }
                            // The request id is llsid rendered in decimal, so llsid 42 gives "42".
                            KuaiShouS2SBiddingBean.Resp bidResp = KuaiShouS2SBiddingBean.Resp.newBuilder()
                                    .setRequestId(llsid + "")
                                    .setKsOriginResponse(ksOriginResponse.build())
                                    .build();
                            callback.onSuccess(bidResp);
                        } catch (Exception e) {
                            callback.onFail(e.getMessage());
                        }
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1722935630396L) {
                            System.out.println(callbackElapsed + "");
                        }
                    },
                    error -> {
                        long callbackStart = System.currentTimeMillis();
                        // The fallback message is used only when Volley passes a null error. A
                        // non-null error whose getMessage returns null still yields null.
                        String errorMessage = StringDecoder.decode("");
                        if (error != null) {
                            errorMessage = error.getMessage();
                        }
                        String logErrorBodyKey = StringDecoder.decode("");
                        String logErrorBody = StringDecoder.decode("");
                        StringDecoder.decode("");
                        String logErrorUrlKey = StringDecoder.decode("");
                        String logErrorUrl = logErrorUrlKey + requestUrl;
                        StringDecoder.decode("");
                        String logErrorParamsKey = StringDecoder.decode("");
                        String logErrorParams = logErrorParamsKey + errorMessage;
                        String logErrorHeaderKey = StringDecoder.decode("");
                        String logErrorHeader = StringDecoder.decode("");
                        callback.onFail(errorMessage);
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1722935630395L) {
                            System.out.println(callbackElapsed + "");
                        }
                    }
            );
            // Enqueuing on the app-context queue is the last step, and the method returns before
            // any network reply arrives.
            RequestQueues.getRequestQueue(AppBootstrap.getAppContext()).add(request);
        } catch (Exception e) {
            callback.onFail(e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935630395L) {
            System.out.println(elapsed + "");
        }
    }
}
