/*
 * Holds a media type's text and the charset name taken from its parameters; the Charset itself is
 * resolved only when asked for.
 */
package com.zx.network;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * A media type such as "text/plain; charset=utf-8".
 */
public class ContentType {
    public final String value;
    public final String charsetName;

    public ContentType(String value, String charsetName) {
        this.value = value;
        this.charsetName = charsetName;
    }

    /** The media type in the text, or null when the text is not one. */
    public static ContentType parseOrNull(String text) {
        if (text == null) return null;
        String[] parts = text.split(";");
        // Only the part before the first semicolon must be type/subtype without spaces, so "text"
        // or "a/b/c" gives null.
        if (!parts[0].trim().matches("[^/\\s]+/[^/\\s]+")) return null;
        String charsetName = null;
        for (int i = 1; i < parts.length; i++) {
            String param = parts[i].trim();
            if (param.toLowerCase(Locale.US).startsWith("charset=")) {
                // The last charset parameter wins, quotes removed: charset="UTF-8" gives UTF-8.
                charsetName = param.substring("charset=".length()).replace("\"", "");
            }
        }
        return new ContentType(text, charsetName);
    }

    public Charset charset() {
        try {
            // An unknown or malformed charset name gives null rather than throwing.
            return charsetName == null ? null : Charset.forName(charsetName);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return value;
    }
}
