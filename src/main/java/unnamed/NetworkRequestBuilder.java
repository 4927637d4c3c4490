/*
 * Builds an HTTP request by chaining get or post, which set the method code and URL, with put,
 * which adds parameters. execute packs the current fields into a RequestPayload and passes it to
 * the RequestExecutor singleton.
 */
package unnamed;

import com.android.volley.RetryPolicy;
import com.blizzard.tool.network.response.IResponse;

import java.util.HashMap;

public class NetworkRequestBuilder implements RequestBuilderApi, RequestChain {

    public HashMap<String, String> headers;
    public HashMap<String, Object> params;
    public RetryPolicy retryPolicy;
    public String url;
    public int method;

    @Override
    public RequestChain get(String url) {
        setRequestParams(1, url);
        return this;
    }

    @Override
    public <Z> RequestHandle execute(IResponse<Z> listener) {
        RequestPayload requestPayload = new RequestPayload(method, url, headers, params, retryPolicy);
        return RequestExecutor.getInstance().execute(requestPayload, listener);
    }

    @Override
    public RequestChain put(String key, Object value) {
        // The params map is created on the first put; a repeated key overwrites the earlier value.
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
        return this;
    }

    @Override
    public <Z> RequestHandle execute(RequestMethod method, IResponse<Z> listener) {
        // The payload keeps the method code set by get or post, while the RequestMethod argument
        // is passed to the executor separately.
        RequestPayload payload = new RequestPayload(this.method, url, headers, params, retryPolicy);
        return RequestExecutor.getInstance().execute(method, payload, listener);
    }

    @Override
    public RequestChain post(String url) {
        setRequestParams(2, url);
        return this;
    }

    /**
     * get uses method code 1 and post uses 2.
     */
    public final void setRequestParams(int method, String url) {
        this.method = method;
        this.url = url;
    }
}
