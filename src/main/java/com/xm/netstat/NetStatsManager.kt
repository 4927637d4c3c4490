package com.xm.netstat

import android.app.AppOpsManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.TrafficStats
import android.os.Process
import android.provider.Settings
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.calvevan.major.base.utils.CommonApp
import com.xm.netstat.bean.AppTrafficInfo
import com.calvevan.major.R
import java.util.Calendar
import unnamed.TrafficLimitStore
import unnamed.TrafficRecorder
import unnamed.TrafficSource
import unnamed.TrafficSummary

/**
 * The traffic statistics: the WiFi and mobile bytes recorded per day and month, and the user's mobile-data limits
 * (of [TrafficLimitStore]; 0 is no limit), with a notification when the use of the day or the month passes its limit.
 */
object NetStatsManager {

    const val CHANNEL_ID = "traffic_limit"
    const val NOTIFICATION_ID = 1701

    private val source: TrafficSource = TrafficRecorder()

    @JvmStatic
    fun getSummary(context: Context, now: Calendar = Calendar.getInstance()): TrafficSummary =
        source.getSummary(context, now)

    /** Mobile bytes used between two times. */
    @JvmStatic
    fun getMobileTraffic(context: Context, start: Long, end: Long): Long = source.sumTrafficBetween(context, start, end)

    /** Each app's bytes between two times. */
    @JvmStatic
    fun getAppTraffic(context: Context, start: Long, end: Long): List<AppTrafficInfo> =
        source.getAppTraffic(context, start, end)

    /** The device's byte counters since boot: over mobile data, and over every network. */
    data class Snapshot(val mobileTrafficBytes: Long, val totalTrafficBytes: Long)

    @JvmStatic
    fun getSnapshot(): Snapshot = Snapshot(
        TrafficStats.getMobileRxBytes() + TrafficStats.getMobileTxBytes(),
        TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes()
    )

    /** Whether the user let the app read the usage statistics. */
    @JvmStatic
    fun hasUsageAccess(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        @Suppress("DEPRECATION")
        val mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /** Opens the system page where the user lets the app read the usage statistics. */
    @JvmStatic
    fun requestUsageAccess() {
        val context = CommonApp.getInstance().application
        context.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Whether the mobile use of the day or of the month is past its limit. */
    @JvmStatic
    fun isOverLimit(summary: TrafficSummary, dayLimit: Long, monthLimit: Long): Boolean =
        (dayLimit > 0 && summary.dayMobileBytes > dayLimit) || (monthLimit > 0 && summary.monthMobileBytes > monthLimit)

    /** Records the traffic since the last look, and tells the user when a limit is passed. */
    @JvmStatic
    fun checkLimit(context: Context): Boolean {
        val summary = getSummary(context)
        val over = isOverLimit(summary, TrafficLimitStore.getDayTrafficLimit(context),
            TrafficLimitStore.getMonthTrafficLimit(context))
        if (over) {
            notifyOverLimit(context)
        }
        return over
    }

    private fun notifyOverLimit(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(NotificationManager::class.java)
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT))
        }
        val views = RemoteViews(context.packageName, R.layout.layout_traffic_notification_day3)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setCustomContentView(views)
            .setAutoCancel(true)
            .build()
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)
    }
}
