/*
 * Delivers one JSON result to every listener queued under each name, then drops that name's queue
 * so each listener is told once. A zero code gives each listener the value parseZxid builds for
 * its name; any other code gives the code and message.
 */
package com.zx.network;

import com.zx.sdk.api.ZXIDListener;

import java.util.AbstractMap;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class CallbackDispatcher extends ZxidParser {
    public final ConcurrentHashMap<String, LinkedList<ZXIDListener>> listeners = new ConcurrentHashMap<>();

    @Override
    public void onResult(String content) {
        try {
            JSONObject json = new JSONObject(content);
            // A missing code makes getInt throw and no listener is called; a missing message
            // becomes an empty string.
            int code = json.getInt(StringDecoder.decode(""));
            String message = json.optString(StringDecoder.decode(""));
            for (String name : ((AbstractMap<String, LinkedList<ZXIDListener>>) listeners).keySet()) {
                for (ZXIDListener listener : listeners.get(name)) {
                    if (code == 0) {
                        listener.onSuccess(parseZxid(name, json.getString(StringDecoder.decode(""))));
                    } else {
                        listener.onFailed(code, message);
                    }
                }
                // Later listeners for this name wait for the next result.
                listeners.remove(name);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
