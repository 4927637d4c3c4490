/*
 * Both methods return a new StringBuilder seeded with the text, the same way StringUtil.builder
 * does.
 */
package com.zx.network;

/**
 * Starts a text.
 */
public class TextBuilder {
    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder build(String text) {
        return new StringBuilder(text);
    }
}
