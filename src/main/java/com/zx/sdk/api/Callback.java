package com.zx.sdk.api;

/**
 * Answer of an identity query.
 */
public interface Callback {
    void onSuccess(String value);

    void onFailed(int code, String message);
}
