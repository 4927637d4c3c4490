/*
 * Sends one ZXID result to every registered ZXIDChangedListener, with the listeners grouped by
 * key. Each key's group is dropped once it has been handled.
 */
package com.zx.network;

import com.zx.sdk.api.ZXIDChangedListener;

import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class IdChangeNotifier extends ZxidParser {
    public final ConcurrentHashMap<String, LinkedList<ZXIDChangedListener>> listeners = new ConcurrentHashMap<>();

    @Override
    public void onResult(String result) {
        try {
            JSONObject o = new JSONObject(result);
            int retno = o.getInt(StringDecoder.decode(""));
            for (String key : listeners.keySet()) {
                for (ZXIDChangedListener listener : listeners.get(key)) {
                    if (retno == 0) {
                        // parseZxid combines the listener's key with the reply string, so
                        // listeners under different keys can receive different values.
                        listener.onChange(parseZxid(key, o.getString(StringDecoder.decode(""))));
                    }
                }
                // The key is removed even when the code is nonzero, so those listeners are dropped
                // without ever being called.
                listeners.remove(key);
            }

        } catch (JSONException e) {
            // Malformed JSON ends the loop early, and keys it has not reached yet stay registered.
            e.printStackTrace();
        }
    }
}
