package com.zx.network;

/**
 * Writes a formatted log line.
 */
public interface LogWriter {
    void write(int priority, String tag, String message);
}
