/*
 * Sends the identity requests through NetworkProbe. initialize starts ConfigFetchTask once on the
 * network executor. fetchSaid and query each register a ZXIDListener under a key in the
 * dispatcher's listener map, then post a JSON body synchronously with request type 1 or 3. The
 * answer text goes to the CallbackDispatcher. For fetchSaid only, the IdChangeNotifier also gets
 * the answer when the cached id differs before and after dispatch. If sending throws, the listener
 * is unregistered before the exception is rethrown.
 */
package com.zx.network;

import android.text.TextUtils;

import com.zx.module.base.Callback;
import com.zx.sdk.api.SAIDCallback;
import com.zx.sdk.api.ZXIDListener;

import org.json.JSONObject;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The identity service once the user let it run: asks the server for identities, keeps the SAID and tells the
 * change listeners when it changes.
 */
public class SdkHolder {
    public static final String SAID = "said";
    /**
     * This is static, so the one-time start guard covers the whole process rather than one
     * instance.
     */
    public static final AtomicBoolean started = new AtomicBoolean(false);

    public final CallbackDispatcher dispatcher = new CallbackDispatcher();
    public final IdChangeNotifier notifier = new IdChangeNotifier();

    public static class Holder {
        public static final SdkHolder instance = new SdkHolder();
    }

    public void initialize() {
        // getAndSet checks and marks in a single step, so concurrent calls queue ConfigFetchTask
        // at most once. Nothing here resets the flag.
        if (!started.getAndSet(true)) {
            ThreadPools.Holder.instance.networkExecutor.execute(new ConfigFetchTask());
        }
    }

    /**
     * The post waits for the HTTP answer, so this blocks the calling thread. A non-200 status or
     * an I/O error reaches the caller as an exception.
     */
    public void fetchSaid(String appId, String appKey, String packageName, String imei, String oaid, String version, final SAIDCallback callback) throws Exception {
        final EncryptedCache cache = AppComponent.Holder.INSTANCE.cache;
        JSONObject body = new JSONObject();
        body.put("app_id", appId);
        body.put("app_key", appKey);
        body.put("package_name", packageName);
        body.put("imei", imei);
        body.put("oaid", oaid);
        body.put("version", version);
        final ZXIDListener listener = new ZXIDListener() {
            @Override
            public void onSuccess(String said) {
                // The SAID is written to the encrypted cache before the caller's callback runs, so
                // that callback can already read it from the cache.
                cache.put(EncryptedCache.SAID, said, true);
                if (callback != null) callback.onSuccess(said);
            }

            @Override
            public void onFailed(int code, String message) {
                if (callback != null) callback.onFailed(code, message);
            }
        };
        // The listener is registered before sending so that it is already in the map when send's
        // callback hands the answer to the dispatcher.
        listen(SAID, listener);
        try {
            send(body, 1, new Callback() {
                @Override
                public void callback(String result) {
                    // This snapshot is taken before dispatch because dispatch may update the
                    // cache. The notifier runs only on a difference, and TextUtils.equals counts
                    // two nulls as equal.
                    String before = cache.loadCachedId();
                    dispatcher.onResult(result);
                    if (!TextUtils.equals(before, cache.loadCachedId())) {
                        notifier.onResult(result);
                    }
                }
            });
        } catch (Exception e) {
            // Unregistering keeps a failed request from leaving its listener in the map, and the
            // original exception still reaches the caller.
            unlisten(SAID, listener);
            throw e;
        }
    }

    /**
     * Follows the same register, send and unregister-on-failure pattern as fetchSaid, with type 3
     * and the key as the body. Nothing is cached and no change notice is sent.
     */
    public void query(String key, final com.zx.sdk.api.Callback callback) throws Exception {
        final ZXIDListener listener = new ZXIDListener() {
            @Override
            public void onSuccess(String zxid) {
                if (callback != null) callback.onSuccess(zxid);
            }

            @Override
            public void onFailed(int code, String message) {
                if (callback != null) callback.onFailed(code, message);
            }
        };
        listen(key, listener);
        try {
            send(new JSONObject().put("key", key), 3, new Callback() {
                @Override
                public void callback(String result) {
                    dispatcher.onResult(result);
                }
            });
        } catch (Exception e) {
            unlisten(key, listener);
            throw e;
        }
    }

    /**
     * Appends to the key's list and creates that list on first use, so several pending requests
     * for one key each keep their own listener.
     */
    private void listen(String key, ZXIDListener listener) {
        LinkedList<ZXIDListener> list = dispatcher.listeners.get(key);
        if (list == null) {
            list = new LinkedList<>();
        }
        list.add(listener);
        dispatcher.listeners.put(key, list);
    }

    private void unlisten(String key, ZXIDListener listener) {
        // A key with no list is ignored, and a list that becomes empty stays in the map.
        LinkedList<ZXIDListener> list = dispatcher.listeners.get(key);
        if (list != null) {
            list.remove(listener);
        }
    }

    /**
     * The type becomes the URL path, so type 1 posts to the server URL plus "/1".
     */
    private void send(JSONObject body, int type, Callback callback) throws Exception {
        NetworkProbe.Holder.INSTANCE.checkNetwork(body, callback, type);
    }
}
