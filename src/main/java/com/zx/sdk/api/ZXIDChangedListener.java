package com.zx.sdk.api;

/**
 * Told when an identity changes.
 */
public interface ZXIDChangedListener {
    void onChange(String zxid);
}
