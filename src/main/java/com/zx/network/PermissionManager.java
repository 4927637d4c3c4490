/*
 * Keeps the user's answer as one int state that starts unasked and changes only through grant or
 * deny. All queries read that single state, and isAuthorized gives the same answer as isGranted.
 */
package com.zx.network;

import android.os.Handler;
import android.os.Looper;

/**
 * Whether the user let the identity service run: not asked yet, granted or denied.
 */
public class PermissionManager {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static final int UNKNOWN = 0;
    private static final int GRANTED = 1;
    private static final int DENIED = 2;

    /**
     * This is volatile so that an answer set from the dialog's click handler is seen by other
     * threads. No method here moves it back to UNKNOWN.
     */
    private volatile int state = UNKNOWN;

    public static class Holder {
        public static final PermissionManager instance = new PermissionManager();
    }

    public boolean shouldRequest() {
        return state == UNKNOWN;
    }

    public boolean isGranted() {
        return state == GRANTED;
    }

    public boolean isDenied() {
        return state == DENIED;
    }

    public boolean isAuthorized() {
        return isGranted();
    }

    public void grant() {
        state = GRANTED;
    }

    public void deny() {
        state = DENIED;
    }
}
