/*
 * Keeps process-wide static state: an application context set by preload, a warm-up flag, and a
 * JSON map of reported events. checkState answers true only after a non-null preload and a warmUp,
 * with no release since; queryStatus needs only the context. release resets all three.
 */
package com.noah.tool.launch;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.blizzard.tool.network.response.IResponse;

/** The launch module's service: preloading and warming up, its state, and the events it is told of. */
public final class FiveServiceImpl {

    private static Context context;
    private static boolean warmedUp;
    private static final JSONObject events = new JSONObject();

    public static void preload(Context value) {
        // A null argument clears the stored context, which makes both checkState and queryStatus
        // answer false.
        context = value == null ? null : value.getApplicationContext();
    }

    public static void warmUp() {
        warmedUp = true;
    }

    public static void checkState(Context value, IResponse<Boolean> response) {
        if (response != null) {
            response.onSuccess(context != null && warmedUp);
        }
    }

    public static void reportEvent(Context value, boolean enabled, String eventData, boolean eventValue, IResponse<Object> response) {
        if (enabled && eventData != null) {
            synchronized (events) {
                // A repeated eventData key overwrites the earlier value.
                events.put(eventData, eventValue);
            }
        }
        if (response != null) {
            // Answers with eventData even when nothing was stored, including when it is null.
            response.onSuccess(eventData);
        }
    }

    public static void fetchInfo(IResponse<JSONObject> response) {
        if (response != null) {
            synchronized (events) {
                // The callback runs while the events lock is held, so reportEvent and release wait
                // until it returns.
                response.onSuccess(new JSONObject(events));
            }
        }
    }

    public static void queryStatus(IResponse<Boolean> response) {
        if (response != null) {
            response.onSuccess(context != null);
        }
    }

    public static void release() {
        context = null;
        warmedUp = false;
        synchronized (events) {
            events.clear();
        }
    }
}
