package com.zx.module.base;

/**
 * Receives the text of an answer.
 */
public interface Callback {
    void callback(String result);
}
