package unnamed;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/** The profile properties that {@link EventTracker3} keeps on disk and adds to every tracked event. */
public class PersistentStore {

    private final SharedPreferences prefs =
            AppBootstrap.getAppContext().getSharedPreferences("event_profile", android.content.Context.MODE_PRIVATE);

    public JSONObject load() {
        try {
            return new JSONObject(prefs.getString("profile", "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public void save(JSONObject profile) {
        prefs.edit().putString("profile", profile.toString()).apply();
    }
}
