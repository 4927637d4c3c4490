package unnamed;

import org.json.JSONObject;

/** What web pages keep on the device: a JSON object per key. */
public final class LocalStorage {

    public static final String FILE_NAME = "web_local_storage";

    public static void save(String key, JSONObject value) {
        new PrefsStore2(AppBootstrap.getAppContext(), FILE_NAME).putString(key, value.toString());
    }
}
