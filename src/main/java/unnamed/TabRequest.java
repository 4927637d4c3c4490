/*
 * Sends the main screen's POST requests through one lazily created Volley queue. fetchTabs and
 * fetchGuideReward each supply a URL and a parser. post sends the common parameters as a JSON
 * body, pulls one field out of the answer, parses it, and reports the result through the
 * IResponse.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.blizzard.tool.network.response.IResponse;
import com.calvevan.major.business.net.bean.guide.GuideRewardInfo;
import com.calvevan.major.module.main.bean.MainTabBean;

import java.util.List;

/**
 * The main screen's server requests: the tab list and the guide reward. Each is posted with the common request
 * parameters to the API host of the app config (RequestParams2.getPathUrl), and its answer's data is parsed into the beans.
 */
public final class TabRequest {

    private static RequestQueue queue;

    /**
     * synchronized, so concurrent first calls still create only one queue.
     */
    private static synchronized RequestQueue queue() {
        if (queue == null) {
            queue = ClientFactory.createClient(StringDecoder.decode(""), AppBootstrap.getAppContext());
        }
        return queue;
    }

    public static void fetchTabs(IResponse<List<MainTabBean>> response) {
        post(RequestParams2.getPathUrl(StringDecoder.decode("")), response,
                data -> JSON.parseArray(data, MainTabBean.class));
    }

    public static void fetchGuideReward(IResponse<GuideRewardInfo> response) {
        post(RequestParams2.getPathUrl(StringDecoder.decode("")), response,
                data -> JSON.parseObject(data, GuideRewardInfo.class));
    }

    interface Parser<T> {
        T parse(String data);
    }

    static <T> void post(String url, IResponse<T> response, Parser<T> parser) {
        // The body is built once, when the request is created, not again when Volley sends it.
        String body = RequestParams2.buildRequestParams(AppBootstrap.getAppContext()).toString();
        StringRequest request = new StringRequest(Request.Method.POST, url, answer -> {
            T data;
            try {
                // A null answer, malformed JSON or a parser error is reported as failure "-1";
                // onSuccess runs outside the try, so an exception thrown by the callback is not
                // turned into a failure.
                data = parser.parse(JSONObject.parseObject(answer).getString(StringDecoder.decode("")));
            } catch (RuntimeException e) {
                response.onFailure("-1", String.valueOf(e.getMessage()));
                return;
            }
            response.onSuccess(data);
        }, error -> response.onFailure(error.networkResponse == null ? "-1" : String.valueOf(error.networkResponse.statusCode),
                String.valueOf(error.getMessage()))) {
            @Override
            public byte[] getBody() {
                // getBytes uses the platform charset, which is UTF-8 on Android and so matches the
                // declared content type.
                return body.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        try {
            // If queuing throws, the caller gets an onFailure instead of an exception.
            queue().add(request);
        } catch (RuntimeException e) {
            response.onFailure("-1", String.valueOf(e.getMessage()));
        }
    }
}
