package unnamed

import android.os.Handler
import android.os.Looper

/** Runs an action on the main thread after a delay. */
object UiDelay {

    @JvmStatic
    fun postDelayed(action: () -> Unit, delayMillis: Long) {
        Handler(Looper.getMainLooper()).postDelayed({ action() }, delayMillis)
    }
}
