package com.zx.module.base;

/**
 * Receives messages of a given type.
 */
public interface Listener {
    void onMessage(String type, String message);
}
