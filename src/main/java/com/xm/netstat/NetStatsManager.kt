package com.xm.netstat

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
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
