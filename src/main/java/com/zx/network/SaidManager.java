/*
 * Coordinates one-time SDK start-up and access to the SdkHolder. init claims the initStarted flag,
 * then on the main executor loads ConfigStore from the database and calls initialize on the holder
 * from loadConfig. Any failure there is reported and clears the flag, so a later init can retry.
 * loadConfig returns the holder only when PermissionManager reports a granted, non-denied state,
 * and getInstance throws until init has been called.
 */
package com.zx.network;

import android.content.Context;
import android.os.Handler;

import com.zx.module.annotation.Java2C;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.StringDecoder;

public class SaidManager {
    /**
     * Set when init is claimed, not when start-up finishes, so getInstance can succeed while
     * start-up is still running.
     */
    public static final AtomicBoolean initStarted = new AtomicBoolean(false);

    public static SdkHolder loadConfig() {
        // Static reads make sure both classes are initialized before their holders are used
        Handler handler = PermissionManager.mainHandler;
        PermissionManager permissionManager = PermissionManager.Holder.instance;
        // Denied is checked before granted, so each state throws its own decoded message.
        if (permissionManager.isDenied()) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        if (!permissionManager.isGranted()) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        AtomicBoolean started = SdkHolder.started;
        return SdkHolder.Holder.instance;
    }

    @Java2C.Method2C
    public native String a(String key, String value) throws Throwable;

    public static final class SingletonHolder {
        public static final SaidManager instance = new SaidManager();
    }

    public static final SaidManager getInstance() {
        if (!initStarted.get()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        return SingletonHolder.instance;
    }

    public static void init(final Context context) {
        try {
            // getAndSet lets only the first of concurrent callers schedule start-up; the others
            // return at once.
            if (initStarted.getAndSet(true)) {
                return;
            }
            ThreadPools.Holder.instance.mainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        ConfigStore.loadFromDatabase(context);
                        try {
                            SaidManager.loadConfig().initialize();
                        } catch (Throwable ex) {
                            // The failure text is built, then the failure is reported below and init may run again
                            StringDecoder.decode("");
                            String str = StringDecoder.decode("") + ex.getMessage();
                            throw ex;
                        }
                    } catch (Throwable t) {
                        ErrorReporter.report(t, LogBuilder.build(StringDecoder.decode("")));
                        initStarted.set(false);
                    }
                }
            });
        } catch (Throwable ex) {
            // If scheduling itself throws, the flag is cleared so init can be tried again.
            initStarted.set(false);
            DebugLog.logDebug(StringDecoder.decode("") + ex);
        }
    }
}
