/*
 * Wraps each call in a JSON body of type, event and properties and posts it through one Volley
 * queue to RequestParams2.getPathUrl(""). dispatch sends type "track" with no listeners. The two
 * profile methods send no event name and pass the caller's listeners on to Volley. The single
 * instance is created lazily on the first getInstance call.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

/** Posts the event tracker's events and profile changes to the app's server. */
public final class RequestDispatcher {

    private static RequestDispatcher instance;

    /**
     * This initializer runs when the instance is built, so AppBootstrap's context must be ready
     * before the first getInstance.
     */
    private final RequestQueue queue = ClientFactory.createClient("event_tracker", AppBootstrap.getAppContext());

    /**
     * synchronized so that concurrent first calls build only one instance and one queue.
     */
    public static synchronized RequestDispatcher getInstance() {
        if (instance == null) {
            instance = new RequestDispatcher();
        }
        return instance;
    }

    public void dispatch(String eventName, JSONObject properties) {
        post("track", eventName, properties, null, null);
    }

    public void profileSet(JSONObject properties, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("profile_set", null, properties, listener, errorListener);
    }

    public void profileSetOnce(JSONObject properties, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("profile_set_once", null, properties, listener, errorListener);
    }

    private void post(String type, String eventName, JSONObject properties,
                      Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put("type", type);
            // org.json removes a key put with a null value, so profile bodies carry no event key,
            // and null properties drop the properties key.
            body.put("event", eventName);
            body.put("properties", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body goes out even if a put above failed, missing the keys from the failed one
        // onward.
        queue.add(new JsonObjectRequest(Request.Method.POST, RequestParams2.getPathUrl(""), body, listener, errorListener));
    }
}
