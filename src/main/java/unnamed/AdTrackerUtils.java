/*
 * Sends one "ad_config_source" event whose JSON fields are the four values. If building the JSON
 * fails, the error is printed and the event is not sent.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports the ad source that the ad config names. */
public final class AdTrackerUtils {

    public static void trackSource(String sourceId, String sourceName, String positionId, String extra) {
        try {
            EventReporter.submitData("ad_config_source", new JSONObject().put("source_id", sourceId)
                    .put("source_name", sourceName).put("position_id", positionId).put("extra", extra));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
