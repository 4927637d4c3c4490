/*
 * One shared instance sends a GET to the token URL through the queue named "meteor_bid" and
 * answers through Callback. The token argument is used directly as the request URL.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

/** Confirms an own-platform ad's bid: fetches the bid's token URL and says whether it answered. */
public final class BidManager {

    public interface Callback {
        void onResult(boolean success, Integer code, String message, String extra);
    }

    private static final BidManager INSTANCE = new BidManager();

    public static BidManager getInstance() {
        return INSTANCE;
    }

    public void fetch(Context context, String token, Callback callback) {
        // Success always reports code 200 with the response body as extra. Failure reports the
        // code and message that ApiRequests takes from the Volley error.
        StringRequest request = new StringRequest(Request.Method.GET, token,
                response -> callback.onResult(true, 200, null, response),
                error -> callback.onResult(false, ApiRequests.getErrorCode2(error), ApiRequests.getErrorMessage(error), null));
        try {
            ClientFactory.createClient("meteor_bid", context).add(request);
        } catch (RuntimeException e) {
            // If creating the queue or adding the request throws, the callback still fires, with
            // code 2100 and the exception's message.
            callback.onResult(false, 2100, e.getMessage(), null);
        }
    }
}
