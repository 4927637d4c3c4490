package com.calvevan.major.business.shortcut

import android.content.Context
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import unnamed.PrefsStore3
import unnamed.ShortcutLauncher

/** Whether the app's shortcut is pinned on the launcher: saved when it is pinned, re-read from the launcher at start. */
object ShortcutManagerHelper {

    const val KEY_PINNED = "shortcut_pinned"

    @JvmStatic
    fun refresh(context: Context) {
        updatePinState(context, ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED).isNotEmpty())
    }

    @JvmStatic
    fun updatePinState(context: Context, pinned: Boolean) {
        PrefsStore3.putBoolean(KEY_PINNED, pinned)
    }

    @JvmStatic
    fun isPinned(): Boolean = PrefsStore3.getBoolean(KEY_PINNED, false)

    @JvmStatic
    fun isShortcutPinned(context: Context, id: String): Boolean =
        ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED).any { it.id == id }

    /** Asks the launcher to pin a shortcut that opens the app with the given source. */
    @JvmStatic
    fun pinShortcut(context: Context, id: String, type: ShortcutType, iconRes: Int, label: String) {
        val intent = ShortcutLauncher.buildIntent(context, ShortcutParcel(type, "", label, "")) ?: return
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) return
        val info = ShortcutInfoCompat.Builder(context, id)
            .setShortLabel(label)
            .setIcon(IconCompat.createWithResource(context, iconRes))
            .setIntent(intent)
            .build()
        ShortcutManagerCompat.requestPinShortcut(context, info, null)
    }
}
