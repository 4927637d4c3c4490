package unnamed;

import com.android.volley.RetryPolicy;

import java.util.HashMap;

/** What a request chain sends: method (1 GET, 2 POST), URL, headers, parameters and retry policy. */
public final class RequestPayload {
    public final int method;
    public final String url;
    public final HashMap<String, String> headers;
    public final HashMap<String, Object> params;
    public final RetryPolicy retryPolicy;

    public RequestPayload(int method, String url, HashMap<String, String> headers, HashMap<String, Object> params, RetryPolicy retryPolicy) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.params = params;
        this.retryPolicy = retryPolicy;
    }
}
