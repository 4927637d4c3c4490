/*
 * Loads a native library at class initialization and exposes three native entry points.
 */
package gag.cgc.gag.gag;

import android.content.Context;
import android.content.pm.ShortcutInfo;

import unnamed.LibraryNameDecoder;

public class gag_2 {
    static {
        // A failed load is swallowed, so the class still initializes, but calling a native method
        // afterwards throws UnsatisfiedLinkError.
        try {
            System.loadLibrary(LibraryNameDecoder.decodeName(""));
        } catch (Throwable ignored) {
        }
    }

    public static native int avw(Context context, String str, int i);

    public static native void fs(ShortcutInfo shortcutInfo);

    public static native void sk(String str);
}
