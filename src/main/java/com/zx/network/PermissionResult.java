package com.zx.network;

import com.zx.sdk.api.PermissionCallback;

/**
 * Tells the caller's callback, if it gave one, whether the service may run.
 */
public class PermissionResult implements PermissionCallback {
    public final PermissionCallback callback;

    public PermissionResult(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAuthorized() {
        if (callback != null) callback.onAuthorized();
    }

    @Override
    public void onUnauthorized() {
        if (callback != null) callback.onUnauthorized();
    }
}
