/*
 * Lazily creates one Volley queue through ClientFactory. Three accessors all return that same
 * queue.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

/** The one Volley queue that the ad core's requesters send through. */
public final class RequestQueues {

    private static RequestQueue queue;

    /**
     * synchronized so concurrent first calls create only one queue. Later callers' contexts are
     * ignored.
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (queue == null) {
            // Uses the application context, so the queue holds no reference to an activity.
            queue = ClientFactory.createClient("ad_requests", context.getApplicationContext());
        }
        return queue;
    }

    public static RequestQueue get(Context context) {
        return getRequestQueue(context);
    }

    public static RequestQueue getQueue(Context context) {
        return getRequestQueue(context);
    }
}
