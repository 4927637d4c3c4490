package com.zx.sdk.api;

/**
 * Told the identity asked for, or why it could not be had.
 */
public interface ZXIDListener {
    void onSuccess(String zxid);

    void onFailed(int code, String message);
}
