package com.calvevan.major.business.shortcut;

import android.content.Context;

import androidx.core.content.pm.ShortcutManagerCompat;

import unnamed.PrefsStore3;

/** Whether the app's shortcut is pinned on the launcher: saved when it is pinned, re-read from the launcher at start. */
public final class ShortcutManagerHelper {

    public static final String KEY_PINNED = "shortcut_pinned";

    public static void refresh(Context context) {
        updatePinState(context, !ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED).isEmpty());
    }

    public static void updatePinState(Context context, boolean pinned) {
        PrefsStore3.putBoolean(KEY_PINNED, pinned);
    }

    public static boolean isPinned() {
        return PrefsStore3.getBoolean(KEY_PINNED, false);
    }
}
