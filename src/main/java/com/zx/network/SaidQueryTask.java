/*
 * Runnable that forwards one query for key to the SdkHolder from SaidManager.loadConfig; any
 * throwable becomes callback.onFailed with code 10000 when a callback is present, and is reported
 * to ErrorReporter.
 */
package com.zx.network;

import com.zx.sdk.api.Callback;

import unnamed.StringDecoder;

public class SaidQueryTask implements Runnable {
    public final String key;
    public final Callback callback;

    public SaidQueryTask(SaidManager saidManager, String key, Callback callback) {
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            SaidManager.loadConfig().query(this.key, this.callback);
        } catch (Throwable ex) {
            if (this.callback != null) {
                this.callback.onFailed(10000, ex.getMessage());
            }
            ErrorReporter.report(ex, LogBuilder.build(StringDecoder.decode("")));
        }
    }
}
