package unnamed

import android.content.res.Configuration

/** Whether the app runs in the dark (night) theme; the bright red-packet content is allowed only outside it. */
object ThemeChecker {

    @JvmStatic
    fun isDarkTheme(): Boolean {
        val uiMode = AppBootstrap.getAppContext().resources.configuration.uiMode
        return uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

    @JvmStatic
    fun isAllowed(): Boolean = !isDarkTheme()
}
