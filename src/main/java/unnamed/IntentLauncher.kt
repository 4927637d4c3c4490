/*
 * Static entry points, exposed to Java through @JvmStatic, that hand each call straight to
 * ReflectAdInvoker. Only showIfNeeded adds logic: it returns without doing anything when
 * RomChecker.isEmuiRom() is true.
 */
package unnamed

import android.content.Context
import android.content.Intent
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object IntentLauncher {
    @JvmStatic
    fun showIfNeeded(activity: Context?) {
        if (RomChecker.isEmuiRom()) {
            return
        }
        ReflectAdInvoker.invokeFallbackWithContext(activity)
    }

    @JvmStatic
    fun trackEvent(place: String) {
        ReflectAdInvoker.invokeFallback(place)
    }

    @JvmStatic
    @JvmOverloads
    fun openIntent(intent: Intent, overridePending: Boolean = false) {
        ReflectAdInvoker.launchIntent(intent, overridePending)
    }

    @JvmStatic
    @JvmOverloads
    fun openIntentDirect(intent: Intent, overridePending: Boolean = false) {
        ReflectAdInvoker.launchIntent(intent, overridePending)
    }
}
