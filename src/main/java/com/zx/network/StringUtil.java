/*
 * Starts a StringBuilder holding the given text; a null text throws NullPointerException.
 */
package com.zx.network;

public class StringUtil {
    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }
}
