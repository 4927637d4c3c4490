package com.zx.network;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPayload {
    /** An answer made here: its code and message. */
    public static String toJson(int code, String message) {
        try {
            return new JSONObject().put("code", code).put("message", message).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
