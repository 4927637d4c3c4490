/*
 * Stores the enabled flag as 1 or 0 in ConfigStore.reportLevel and persists it to cache slot 20
 * only when the value changes. Errors are reported, not thrown.
 */
package com.zx.network;

import unnamed.StringDecoder;

public class StateUpdateTask implements Runnable {

    public final boolean enabled;

    public StateUpdateTask(SaidManager SaidManager, boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void run() {
        try {
            EncryptedCache cache = ((AppComponent.ConfigHolder) null).config.cache;
            int state = enabled ? 1 : 0;
            // Equal values are skipped, so the cache is not rewritten when nothing changes.
            if (state != ConfigStore.reportLevel) {
                ConfigStore.reportLevel = state;
                cache.put(20, "" + ConfigStore.reportLevel, false);
            }
        } catch (Throwable tr) {
            ErrorReporter.report(tr, LogBuilder.create(StringDecoder.decode("")));
        }
    }

}
