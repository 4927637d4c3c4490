package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

/** Asks a widget provider of the app to redraw its widgets. */
object WidgetBroadcaster {
    @JvmStatic
    fun broadcastUpdate(context: Context, className: String) {
        val component = ComponentName(context, className)
        val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(component)
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).apply {
            setComponent(component)
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        })
    }
}
