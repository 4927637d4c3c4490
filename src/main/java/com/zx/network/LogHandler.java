package com.zx.network;

/**
 * Formats a log entry and passes it on.
 */
public interface LogHandler {
    void log(int priority, String tag, String message, Throwable t);
}
