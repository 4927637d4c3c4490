/*
 * Builds and sends the ad-related network requests for one requester tied to a Context, each aimed
 * at a URL that encryptParam assembles from the current net mode label, getBaseUrl and a path.
 * Three methods post JSON bodies through EncryptedJsonRequester with a fixed retry policy.
 * requestAdConfig fills an AdConfigProto request from Settings2, shared caches and reporter state,
 * sends it through ProtoRequest, and converts the reply into a PositionConfigBean for the caller.
 * Each method times its own body and prints the elapsed milliseconds only when they exceed a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyridor.yun.component.beans.pb.AdConfigProto;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 广告配置获取器
 *
 * 负责从服务器请求广告配置
 */
public class AdConfigFetcher extends BaseAdRequester {

    /**
     * Decoded once, when the class is loaded, and shared by every instance.
     */
    public static final String emptyString = StringDecoder.decode("");

    /**
     * The Context is held by BaseAdRequester; the requests below take their context from
     * AppBootstrap.getAppContext() instead.
     */
    public AdConfigFetcher(Context context) {
        super(context);
    }

    /**
     * 发送JSON请求
     *
     * @param listener      成功回调
     * @param errorListener 失败回调
     */
    public void sendJsonRequest(Response.Listener<JSONObject> listener,
                                Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        AppContext ctx = AppBootstrap.getConfig();
        String url;
        // The isEncryptEnabled flag picks the path string, and either path is turned into a full
        // URL by encryptParam.
        if (ctx.isEncryptEnabled()) {
            url = encryptParam(StringDecoder.decode(""));
        } else {
            url = encryptParam(StringDecoder.decode(""));
        }
        JSONObject json = new JSONObject();
        try {
            // The body carries one value, the current count from the AlgStrategyManager singleton,
            // read at call time.
            json.put(StringDecoder.decode(""),
                    AlgStrategyManager.getInstance().getCount());
            // In Volley's DefaultRetryPolicy each retry adds timeout times the multiplier, so a
            // multiplier of 1.0 doubles the timeout: the attempts wait 30000, 60000, 120000 and
            // 240000 ms, four tries in all.
            EncryptedJsonRequester.createRequester(AppBootstrap.getAppContext())
                    .setUrl(url)
                    .setParams(json)
                    .setListener(listener)
                    .setErrorListener(errorListener)
                    .setRetryCount(1)
                    .setRetryPolicy(new DefaultRetryPolicy(30000, 3, 1.0f))
                    .build()
                    .execute();
        } catch (Exception ex) {
            // Any exception thrown while building the body or setting up and executing the request
            // reaches the caller through errorListener, wrapped in a VolleyError, instead of being
            // thrown.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
        // Measures wall time from entry to here and prints it only above the threshold constant.
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1722935624504L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 发送上报请求
     *
     * @param listener      成功回调
     * @param errorListener 失败回调
     */
    public void sendReportRequest(Response.Listener<JSONObject> listener,
                                  Response.ErrorListener errorListener) {
        // Same flow as sendJsonRequest but with an empty JSON body and no try block, so an
        // exception from the requester is thrown to the caller instead of going to errorListener.
        long startTime = System.currentTimeMillis();
        AppContext ctx = AppBootstrap.getConfig();
        String url;
        if (ctx.isEncryptEnabled()) {
            url = encryptParam(StringDecoder.decode(""));
        } else {
            url = encryptParam(StringDecoder.decode(""));
        }
        JSONObject json = new JSONObject();
        EncryptedJsonRequester.createRequester(AppBootstrap.getAppContext())
                .setUrl(url)
                .setParams(json)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .setRetryPolicy(new DefaultRetryPolicy(30000, 3, 1.0f))
                .build()
                .execute();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1722935624504L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 请求广告配置
     *
     * @param params        请求参数
     * @param listener      成功回调
     * @param errorListener 失败回调
     */
    public void requestAdConfig(Settings2 params,
                                Response.Listener<PositionConfigBean> listener,
                                Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        AppContext ctx = AppBootstrap.getConfig();
        String url;
        if (ctx.isEncryptEnabled()) {
            url = encryptParam(StringDecoder.decode(""));
        } else {
            url = encryptParam(StringDecoder.decode(""));
        }

        // The operation count is narrowed to int by the cast; realtime bid and multi-bid position
        // are always requested.
        AdConfigProto.AdConfigRequest.Builder builder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(ProtoValueWrapper.wrap(params.getPosition()))
                .setSessionId(ProtoValueWrapper.wrap(params.getSessionId()))
                .setRealtimeBid(true)
                .setNetworkType(ProtoValueWrapper.wrap(
                        DeviceIdProvider.resolve(AppBootstrap.getAppContext())))
                .setOperationCount(
                        (int) AlgStrategyManager.getInstance().getCount())
                .setReqMultiBidPosition(true)
                .setRealTimeBidType(params.getRealTimeBidType());

        // A strategy id cached for this position is sent back as preStgId, so the server sees the
        // previous strategy.
        if (AdConfigCache.containsStgId(params.getPosition())) {
            String stgId = AdConfigCache.getStgId(params.getPosition());
            builder.setPreStgId(ProtoValueWrapper.wrap(stgId));
        } else {
            String configKey = StringDecoder.decode("") + params.getPosition();
            String configKey2 = StringDecoder.decode("") + params.getPosition() + StringDecoder.decode("");
        }

        // Bid support is set only when the registry returns a config whose code is at least 220;
        // for example, code 219 or a null config leaves the field at its protobuf default.
        AdConfigRegistry.AdConfig configHolder = AdConfigRegistry.loadConfig(StringDecoder.decode(""));
        if (configHolder != null) {
            int code = configHolder.code;
            if (code >= 220) {
                builder.setBidSupport(true);
            }
        }

        // Optional fields are set only when positive or non-null, so absent values keep their
        // protobuf defaults.
        if (params.getStgType() > 0) {
            builder.setStgType(params.getStgType());
        }
        if (params.getCachePrice() != null) {
            builder.setCachePrice(params.getCachePrice());
        }
        if (params.getMaxBidEcpmMap() != null) {
            builder.putAllMaxBidEcpmMap(params.getMaxBidEcpmMap());
        }
        // The first request for a given position type sends 1 and later ones send 0, because the
        // type is marked reported right after it is checked.
        if (params.getFirstAdPositionType() > 0) {
            int type = params.getFirstAdPositionType();
            boolean typeReported = AdPositionReporter.isTypeReported(type);
            builder.setFirstAdPositionType(typeReported ? 0 : 1);
            AdPositionReporter.markTypeReported(type);
        }
        // The cached config JSON string is sent as the first session id.
        String sessionIdValue = AdConfigCache.getCachedConfigJson();
        builder.setFirstSessionId(ProtoValueWrapper.wrap(sessionIdValue));
        // Sends 1 only on the first request for this position; the position is marked then, so
        // every later request sends 0.
        boolean isPositionReported = AdPositionReporter.isPositionReported(params.getPosition());
        int firstAdPosId = isPositionReported ? 0 : 1;
        if (firstAdPosId == 1) {
            AdPositionReporter.markPositionReported(params.getPosition());
        }
        builder.setFirstAdPosId(firstAdPosId);

        // When ads are enabled for the position, the timeout is 5000 ms unless the cached config
        // gives a positive timeout, and zero retries means a single attempt; otherwise retryPolicy
        // stays null and is passed through as is.
        int timeoutMs = 0;
        boolean adEnabled = AdPositionManager.getInstance().isAdEnabled(params.getPosition());
        DefaultRetryPolicy retryPolicy = null;
        if (adEnabled) {
            PositionConfigGroup config = AdConfigCache.loadShowCountDataOrDefault();
            timeoutMs = 5000;
            if (config != null) {
                int t = config.timeout;
                if (t > 0) {
                    timeoutMs = t;
                }
            }
            retryPolicy = new DefaultRetryPolicy(timeoutMs, 0, 1.0f);
        }

        // The builder is given AdConfigResp's default instance as the response type.
        ProtoRequest.ProtoRequestBuilder<AdConfigProto.AdConfigResp> builderR =
                ProtoRequest.newBuilder(AppBootstrap.getAppContext(), AdConfigProto.AdConfigResp.getDefaultInstance());
        ProtoRequest.ProtoRequestBuilder<AdConfigProto.AdConfigResp> builderW = builderR.setMessage(builder.build());
        // The proto reply is converted by AdConfigConverter only when a listener is present;
        // errors go straight to the caller's errorListener.
        ProtoRequest request2 = (ProtoRequest) builderW.setUrl(url).setRetryCount(1).setRetryPolicy(retryPolicy).setListener((Response.Listener<AdConfigProto.AdConfigResp>) response -> {
            long listenerStartTime = System.currentTimeMillis();
            if (listener != null) {
                PositionConfigBean positionConfigBean = AdConfigConverter.convert(response);
                listener.onResponse(positionConfigBean);
            }
            long listenerEndTime = System.currentTimeMillis();

            {
                long listenerElapsedTime = listenerEndTime - listenerStartTime;
                if (listenerElapsedTime > 1722935624504L) {
                    System.out.println(listenerElapsedTime + "");
                }
            }
        }).setErrorListener(errorListener).build();

        ProtoRequest<AdConfigProto.AdConfigResp> protoRequest = request2;
        {
            // Sends the request built above with the URL, retry settings and both callbacks.
            protoRequest.execute();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1722935624504L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public String getBaseUrl() {
        // Supplies the base URL that encryptParam joins with each path.
        long startTime = System.currentTimeMillis();
        String baseUrl = StringDecoder.decode("");
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1722935624504L) {
            System.out.println(elapsed + "");
        }
        return baseUrl;
    }

    /**
     * 发送POST请求
     *
     * @param listener      成功回调
     * @param errorListener 失败回调
     */
    public void sendPostRequest(Response.Listener<JSONObject> listener,
                                Response.ErrorListener errorListener) {
        // Same flow as sendReportRequest: an empty JSON body, the 30000 ms policy with three
        // retries, and no exception handling.
        long startTime = System.currentTimeMillis();
        AppContext ctx = AppBootstrap.getConfig();
        String url;
        if (ctx.isEncryptEnabled()) {
            url = encryptParam(StringDecoder.decode(""));
        } else {
            url = encryptParam(StringDecoder.decode(""));
        }
        JSONObject json = new JSONObject();
        EncryptedJsonRequester.createRequester(AppBootstrap.getAppContext())
                .setUrl(url)
                .setParams(json)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .setRetryPolicy(new DefaultRetryPolicy(30000, 3, 1.0f))
                .build()
                .execute();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1722935624504L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 由基础路径与参数生成请求地址
     *
     * @param param 路径参数
     * @return 请求地址
     */
    public String encryptParam(String param) {
        long startTime = System.currentTimeMillis();
        String netModeStr = AdRequestHelper.getNetModeLabel();
        // The net mode label and base URL are read again on every call, so a change to either
        // applies to the next URL built.
        String result = AdRequestHelper.buildSignedString(netModeStr, getBaseUrl(), param);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1722935624504L) {
            System.out.println(elapsed + "");
        }
        return result;
    }
}
