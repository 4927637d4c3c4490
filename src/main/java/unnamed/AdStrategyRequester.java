/*
 * Posts an empty JSON body to the API host's root path and parses the answer into a Catalog with
 * fastjson. The success listener gets that Catalog. A body that fails to parse is wrapped in a
 * VolleyError with the raw response text and goes to the same error listener as a network failure.
 * Callers therefore never get a null catalog.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/** Asks the ad server (the app's API host) for the ad strategies' catalog (AdTaskExecutor.getInstance()). */
public class AdStrategyRequester extends BaseAdRequester {

    public AdStrategyRequester(Context context) {
        super(context);
    }

    public void requestCatalog(Response.Listener<Catalog> listener, Response.ErrorListener errorListener) {
        getAdService()
                .setUrl(buildUrl(""))
                .setParams(new JSONObject())
                .setListener(response -> {
                    // This stays null when fastjson throws, for example on a body whose shape does
                    // not fit Catalog, so the check below sends it to the error path.
                    Catalog catalog = null;
                    try {
                        catalog = JSON.parseObject(response.toString(), Catalog.class);
                    } catch (Exception e) {
                        // an answer of another shape fails the request below
                    }
                    if (catalog != null) {
                        listener.onResponse(catalog);
                    } else {
                        errorListener.onErrorResponse(new VolleyError(response.toString()));
                    }
                })
                .setErrorListener(errorListener)
                .build()
                .execute();
    }
}
