/*
 * Runs a network check through the shared NetworkProbe and reads its JSON reply in the callback.
 * When the reply's return code is zero, it passes two strings from nested objects to
 * AuthRequester.sendRequest. Anything thrown, either by the outer call or inside the callback, is
 * caught and logged as a warning, so the runnable itself never throws.
 */
package com.zx.network;

import com.zx.module.base.Callback;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class ConfigFetchTask implements Runnable {
    @Override
    public void run() {
        try {
            NetworkProbe probe = NetworkProbe.Holder.INSTANCE;
            probe.checkNetwork(new JSONObject(), new Callback() {
                @Override
                public void callback(String result) {
                    try {
                        JSONObject retJson = new JSONObject(result);
                        int retCode = retJson.getInt(StringDecoder.decode(""));
                        // Any nonzero code skips the request without logging anything; for
                        // example, a reply with code 1 does nothing.
                        if (retCode == 0) {
                            String ver = retJson.getJSONObject(StringDecoder.decode("")).getString(StringDecoder.decode(""));
                            String cfg = retJson.getJSONObject(StringDecoder.decode("")).getString(StringDecoder.decode(""));
                            AuthRequester.sendRequest(ver, cfg);
                        }
                    } catch (Throwable t) {
                        Logger.logWarn(t);
                    }
                }
            }, 2);
        } catch (Throwable t) {
            Logger.logWarn(t);
        }
    }
}
