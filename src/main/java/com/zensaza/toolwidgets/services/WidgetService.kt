package com.zensaza.toolwidgets.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import unnamed.AppBootstrap
import unnamed.SensorsTracker

/** The widget module's service; its [manager] takes the reward results that reach the module and stops the service. */
class WidgetService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    class Manager {
        fun report(success: Boolean) {
            SensorsTracker.trackWithPairs("widget_reward", "success", success.toString())
        }

        fun release() {
            AppBootstrap.getAppContext().stopService(Intent(AppBootstrap.getAppContext(), WidgetService::class.java))
        }
    }

    companion object {
        @JvmField
        val manager = Manager()
    }
}
