package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The callbacks waiting for a web page's result. */
public final class WebCallbackManager {

    static final List<Callback2<JSONObject>> callbacks = new ArrayList<>();

    public static synchronized void register(Callback2<JSONObject> callback) {
        callbacks.add(callback);
    }
}
