/*
 * Builds a JSONObject from two maps, from three event fields, or as an empty object, and hands
 * each one to EventReporter.submitData. Keys and event names come from StringDecoder.decode. Each
 * method times its own work and prints the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonReporter {
    public static void reportMaps(Map<String, Boolean> boolMap, Map<String, String> stringMap) {
        long startTime = System.currentTimeMillis();

        JSONObject jsonObject = new JSONObject();

        // Add boolean map entries
        try {
            // Each loop has its own try, so a JSONException stops the rest of this map but not the
            // string map; values must be non-null because each Boolean is unboxed.
            for (Map.Entry<String, Boolean> entry : boolMap.entrySet()) {
                String key = entry.getKey();
                boolean value = entry.getValue();
                // The decoded string is prepended to every key; JSONObject.put replaces any
                // earlier value stored under the same resulting key.
                jsonObject.put(StringDecoder.decode("") + key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Add string map entries
        try {
            for (Map.Entry<String, String> entry : stringMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                jsonObject.put(StringDecoder.decode("") + key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EventReporter.submitData(StringDecoder.decode(""), jsonObject);

        long endTime = System.currentTimeMillis();
        // Elapsed milliseconds are printed only when they exceed this threshold.
        if (endTime - startTime > 1722935624666L) {
            System.out.println(endTime - startTime + "");
        }
    }

    public static void reportEvent(String eventName, String eventValue, long duration) {
        long startTime = System.currentTimeMillis();

        JSONObject jsonObject = new JSONObject();

        try {
            // If one put throws, the later fields are skipped, yet the partly filled object is
            // still submitted.
            jsonObject.put(StringDecoder.decode(""), eventName);
            jsonObject.put(StringDecoder.decode(""), duration);
            jsonObject.put(StringDecoder.decode(""), eventValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EventReporter.submitData(StringDecoder.decode(""), jsonObject);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624666L) {
            System.out.println(endTime - startTime + "");
        }
    }

    public static void reportEmpty() {
        long startTime = System.currentTimeMillis();

        JSONObject emptyJsonObject = new JSONObject();

        // Only the decoded event name carries information; the payload is an empty object.
        EventReporter.submitData(StringDecoder.decode(""), emptyJsonObject);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624666L) {
            System.out.println(endTime - startTime + "");
        }
    }
}
