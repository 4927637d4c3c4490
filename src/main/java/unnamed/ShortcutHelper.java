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

    /** The ad position of the home-shortcut page, as saved in the settings (none until one is saved). */
    public static String getSavedLabel() {
        return PrefsStore3.prefs().getString("shortcut_ad_position", "");
    }

    /** Reports an event of the home-shortcut page: its type and what was done. */
    public static void trackShortcutEvent(String type, String oper) {
        SensorsTrackKt.trackPair(type, oper);
    }
}
