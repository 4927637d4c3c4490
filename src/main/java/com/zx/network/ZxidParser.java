package com.zx.network;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes an identity answer of the server.
 */
public abstract class ZxidParser {
    public abstract void onResult(String content);

    /** The identity named in the answer's data, or the data itself when it holds one value only. */
    public String parseZxid(String name, String data) {
        try {
            return new JSONObject(data).optString(name, data);
        } catch (JSONException e) {
            return data;
        }
    }
}
