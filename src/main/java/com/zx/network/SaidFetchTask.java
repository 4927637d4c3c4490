/*
 * Runnable that carries the arguments of one SAID fetch and, when run, passes them to fetchSaid on
 * the SdkHolder from SaidManager.loadConfig. Any throwable, including one from the loadConfig
 * permission checks, becomes callback.onFailed with code 10000 when a callback exists, and is
 * reported to ErrorReporter.
 */
package com.zx.network;

import com.zx.sdk.api.SAIDCallback;

import unnamed.StringDecoder;

public class SaidFetchTask implements Runnable {
    public final String appId;
    public final String appKey;
    public final SAIDCallback callback;
    public final String imei;
    public final String oaid;
    public final String packageName;
    public final String version;

    public SaidFetchTask(SaidManager saidManager, String appId, String appKey, String packageName, String imei, String oaid, String version, SAIDCallback callback) {
        this.appId = appId;
        this.appKey = appKey;
        this.packageName = packageName;
        this.imei = imei;
        this.oaid = oaid;
        this.version = version;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            SaidManager.loadConfig().fetchSaid(this.appId, this.appKey, this.packageName, this.imei, this.oaid, this.version, this.callback);
        } catch (Throwable t) {
            // Nothing is rethrown, so the executing thread sees no failure.
            if (this.callback != null) {
                this.callback.onFailed(10000, t.getMessage());
            }
            ErrorReporter.report(t, LogBuilder.build(StringDecoder.decode("")));
        }
    }
}
