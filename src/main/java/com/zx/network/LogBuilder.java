package com.zx.network;

/**
 * Starts the text of a log line.
 */
public class LogBuilder {
    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder build(String text) {
        return new StringBuilder(text);
    }
}
