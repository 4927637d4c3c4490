/*
 * Closes a resource that may be null, swallowing checked exceptions from close but rethrowing
 * runtime ones.
 */
package com.zx.network;

import java.io.Closeable;

public class IoUtil {
    /** Closes, ignoring what closing throws. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }
}
