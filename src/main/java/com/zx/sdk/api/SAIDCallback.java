package com.zx.sdk.api;

/**
 * Answer of a SAID fetch.
 */
public interface SAIDCallback {
    void onSuccess(String said);

    void onFailed(int code, String message);
}
