/*
 * Returns the value, throwing a NullPointerException without message when it is null.
 */
package com.zx.network;

public class Checks {
    public static <T> T notNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }
}
