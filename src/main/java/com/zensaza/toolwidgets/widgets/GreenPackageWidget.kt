/*
 * An app-widget provider that draws the green-package layout for each widget id on update. A tap
 * on the layout's root fires a pending intent that ShortcutLauncher builds from a WIDGET_RISK
 * ShortcutParcel. Enabling the widget stores a boolean flag in PrefsStore and sends a
 * SensorsTracker event, and disabling sends another. onReceive wraps the base dispatch so that a
 * NullPointerException thrown there is printed instead of propagating.
 */
package com.zensaza.toolwidgets.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.calvevan.major.business.shortcut.ShortcutParcel
import com.calvevan.major.business.shortcut.ShortcutType
import com.zensaza.toolwidgets.R

import unnamed.PrefsStore
import unnamed.SensorsTracker
import unnamed.ShortcutLauncher
import unnamed.StringDecoder

class GreenPackageWidget : AppWidgetProvider() {
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        SensorsTracker.track(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            ""
        )
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        PrefsStore.putBoolean(StringDecoder.decode(""), true)
        SensorsTracker.track(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            ""
        )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            // The base onReceive dispatches to onUpdate, onEnabled or onDisabled. Only
            // NullPointerException is caught, so other exceptions still propagate.
            super.onReceive(context, intent)
        } catch (ex: NullPointerException) {
            ex.printStackTrace()
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        // If the id array or the manager is null, nothing is updated. Each id gets its own newly
        // built RemoteViews.
        appWidgetIds?.forEach {
            val remoteViews = RemoteViews(context.packageName, R.layout.layout_widget_green_package)
            remoteViews.setOnClickPendingIntent(
                R.id.root,
                ShortcutLauncher.createPendingIntent(
                    context,
                    ShortcutParcel(
                        ShortcutType.WIDGET_RISK,
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        ""
                    )
                )
            )
            appWidgetManager?.updateAppWidget(it, remoteViews)
        }
    }
}
