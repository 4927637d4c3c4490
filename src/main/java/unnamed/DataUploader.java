package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** Uploads a named statistics event with its properties through the analytics layer. */
public final class DataUploader {

    private static final DataUploader INSTANCE = new DataUploader();

    public static DataUploader getInstance() {
        return INSTANCE;
    }

    public void upload(Context context, String eventName, JSONObject properties) {
        SensorsTracker.trackEvent(eventName, properties);
    }
}
