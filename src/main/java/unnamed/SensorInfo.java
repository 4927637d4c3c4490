/*
 * Collects the name of every sensor the SensorManager lists, in its order, into a JSON array
 * string; names are not deduplicated.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.json.JSONArray;

/** The names of the device's sensors, as a JSON array text. */
public final class SensorInfo {

    public static String getSensorInfo(Context context) {
        JSONArray names = new JSONArray();
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // With no SensorManager the result is the empty array text "[]".
        if (manager != null) {
            for (Sensor sensor : manager.getSensorList(Sensor.TYPE_ALL)) {
                names.put(sensor.getName());
            }
        }
        return names.toString();
    }
}
