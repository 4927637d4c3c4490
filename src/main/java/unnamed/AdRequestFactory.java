/*
 * Sends a CSJ server-side bid request and hands the answer to the callback: onSuccess gets the
 * parsed response, and onFail gets the message of a network error. The token, ad type, code id and
 * source go into a protobuf request. ProtoRequest sends it with the app context. A single shared
 * instance serves every caller.
 */
package unnamed;

import com.android.volley.Response;
import com.cyridor.yun.component.beans.pb.CSJS2SBiddingBean;

/** Asks the ad server (the app's API host) for a CSJ server-side bid: the SDK's bidding token in, the bid out. */
public class AdRequestFactory {
    private static final AdRequestFactory INSTANCE = new AdRequestFactory();

    public static AdRequestFactory getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void request(String token, int adType, String codeId, String source, ResultCallback7 callback) {
        // Each null string becomes empty because generated protobuf setters throw on null.
        CSJS2SBiddingBean.Req req = CSJS2SBiddingBean.Req.newBuilder()
                .setToken(token != null ? token : "")
                .setAdType(adType)
                .setCodeId(codeId != null ? codeId : "")
                .setSource(source != null ? source : "")
                .build();
        ((ProtoRequest<CSJS2SBiddingBean.Resp>) ProtoRequest.newBuilder(AppBootstrap.getAppContext(),
                CSJS2SBiddingBean.Resp.getDefaultInstance())
                .setMessage(req)
                .setUrl(RequestParams2.getPathUrl(""))
                .setSuccessListener((Response.Listener<CSJS2SBiddingBean.Resp>) callback::onSuccess)
                .setErrorListener(error -> callback.onFail(error.getMessage()))
                .build()).execute();
    }
}
