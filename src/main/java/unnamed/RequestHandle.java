/*
 * Wraps the Volley request that was queued, so callers can keep hold of it.
 */
package unnamed;

import com.android.volley.Request;

/** A sent request. */
public final class RequestHandle {

    public final Request<?> request;

    public RequestHandle(Request<?> request) {
        this.request = request;
    }
}
