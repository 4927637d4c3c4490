/*
 * Each sender builds one request queue named "ad_event" when it is constructed. Every event is
 * posted through that queue as a JSON body, and the server's answer or error goes to the caller's
 * listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

/** Posts a custom ad event to the app's server. */
public final class AdEventSender {

    private final RequestQueue queue;

    public AdEventSender(Context context) {
        queue = ClientFactory.createClient("ad_event", context);
    }

    public void sendEvent(int type, String slotId, String adSource, String positionId, String extras,
                          Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            // Android's JSONObject.put removes the mapping when the value is null, so a null
            // argument leaves its key out of the body.
            body.put("type", type);
            body.put("slot_id", slotId);
            body.put("ad_source", adSource);
            body.put("position_id", positionId);
            body.put("extras", extras);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request is queued even when building the body failed, carrying whatever fields were
        // put before the failure.
        queue.add(new JsonObjectRequest(Request.Method.POST, RequestParams2.getPathUrl(""), body, listener, errorListener));
    }
}
