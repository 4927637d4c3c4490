package com.zx.sdk.api;

/**
 * Told whether the user let the identity service run.
 */
public interface PermissionCallback {
    void onAuthorized();

    void onUnauthorized();
}
