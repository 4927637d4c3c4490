package unnamed;

import android.content.Context;

import androidx.core.content.pm.ShortcutManagerCompat;

/** The launcher's shortcut support, read once at start. */
public final class ShortcutHelper {

    private static volatile boolean dynamicSupported;

    public static void setupShortcuts(Context context) {
        dynamicSupported = ShortcutManagerCompat.isRequestPinShortcutSupported(context);
    }

    public static boolean isDynamicSupported() {
        return dynamicSupported;
    }
}
