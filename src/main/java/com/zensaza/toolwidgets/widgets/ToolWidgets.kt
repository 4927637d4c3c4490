/*
 * Fills every desktop widget the system asks to update with layout_widget_tool and a click on its
 * root view that starts the app through ShortcutLauncher, passing a ShortcutParcel with the
 * provider's shortcut type and class name. The seven subclasses differ only in that type, so each
 * widget kind reports its own source.
 */
package com.zensaza.toolwidgets.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews
import com.calvevan.major.business.shortcut.ShortcutParcel
import com.calvevan.major.business.shortcut.ShortcutType
import com.zensaza.toolwidgets.R
import unnamed.ShortcutLauncher

/** A desktop widget whose click opens the app with the widget's source, as [GreenPackageWidget] does. */
open class ToolWidgetProvider(private val type: ShortcutType) : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetIds.forEach {
            val remoteViews = RemoteViews(context.packageName, R.layout.layout_widget_tool)
            // javaClass.name is the runtime subclass's name, e.g. GreenInfoWidget's, so the parcel
            // names the concrete widget rather than ToolWidgetProvider.
            remoteViews.setOnClickPendingIntent(
                R.id.root,
                ShortcutLauncher.createPendingIntent(context, ShortcutParcel(type, javaClass.name, "", ""))
            )
            appWidgetManager.updateAppWidget(it, remoteViews)
        }
    }
}

class GreenInfoWidget : ToolWidgetProvider(ShortcutType.WIDGET_GREEN_INFO)

class PacketWidget : ToolWidgetProvider(ShortcutType.WIDGET_PACKET)

class RiskWidget : ToolWidgetProvider(ShortcutType.WIDGET_RISK)

class TrafficRedPacketWidget : ToolWidgetProvider(ShortcutType.WIDGET_TRAFFIC_RED_PACKET)

class WiFiConnectWidget : ToolWidgetProvider(ShortcutType.WIDGET_WIFI_CONNECT)

class WifiLinkWidget : ToolWidgetProvider(ShortcutType.WIDGET_WIFI_LINK)

class WifiWidget : ToolWidgetProvider(ShortcutType.WIDGET_WIFI)
