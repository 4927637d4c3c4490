/*
 * Reports whether the device is locked. It prefers the keyguard state and falls back to the screen
 * not being interactive. If both queries throw, the device is treated as unlocked.
 */
package unnamed

import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.os.PowerManager

object DeviceLockState {
    fun isLocked(context: Context): Boolean {
        return try {
            isKeyguardLocked(context)
        } catch (x: Exception) {
            // Fall back to the screen state when the keyguard cannot be queried
            try {
                !isScreenInteractive(context)
            } catch (y: Exception) {
                false
            }
        }
    }

    fun isKeyguardLocked(context: Context?): Boolean {
        val keyguardManager = context!!.getSystemService(StringDecoder.decode("")) as KeyguardManager
        // On API 23 and above isDeviceLocked is read; older releases only offer the deprecated
        // keyguard-locked flag.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            keyguardManager.isDeviceLocked
        else {
            @Suppress("DEPRECATION")
            keyguardManager.isKeyguardLocked
        }
    }


    fun isScreenInteractive(context: Context?): Boolean {
        val powerManager = context!!.getSystemService(StringDecoder.decode("")) as PowerManager
        return powerManager.isInteractive
    }
}
