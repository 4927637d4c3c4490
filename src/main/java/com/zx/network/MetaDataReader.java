/*
 * Reads the app's manifest meta-data and copies it into a JSON object of strings.
 */
package com.zx.network;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the app's manifest meta-data.
 */
public class MetaDataReader {
    public static Bundle getMetaData(Context context) throws PackageManager.NameNotFoundException {
        Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        // No meta-data gives an empty Bundle, never null.
        return metaData == null ? new Bundle() : metaData;
    }

    /** The meta-data values as a JSON object. */
    public static JSONObject collectMetaValues() {
        JSONObject values = new JSONObject();
        try {
            Bundle metaData = getMetaData(ConfigStore.appContext);
            for (String key : metaData.keySet()) {
                // Values are kept as String.valueOf text, e.g. an integer 3 becomes "3".
                values.put(key, String.valueOf(metaData.get(key)));
            }
        } catch (PackageManager.NameNotFoundException | JSONException e) {
            // On failure the entries put so far are returned, possibly none.
            Logger.logWarn(e);
        }
        return values;
    }
}
