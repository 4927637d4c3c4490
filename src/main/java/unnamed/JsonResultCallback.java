/*
 * Callback given an Android Context, a string key and an org.json object.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public interface JsonResultCallback {

    void onResult(Context context, String key, JSONObject json);

}
