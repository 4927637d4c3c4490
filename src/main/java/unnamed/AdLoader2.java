package unnamed;

import android.content.Context;

import com.android.volley.Response;

/** Loads an own-platform ad's detail from the server. */
public final class AdLoader2 {
    public static void load(Context context, AdRequest2 request, Response.Listener<AdInfo4> listener,
                            Response.ErrorListener errorListener) {
        ApiRequests.sendDetailRequest(context, request, listener, errorListener);
    }
}
