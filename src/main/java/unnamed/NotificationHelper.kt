/*
 * Gates a callback on the notifications currently shown, picks an enabled notification channel on
 * vivo devices, and reports a channel id to the analytics tracker. The delayed variant gets the
 * manager from the context, waits 500 ms on a background executor, and then runs the same extras
 * check.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat

import com.blankj.utilcode.util.RomUtils

object NotificationHelper {
    @JvmStatic
    fun runIfNotPosted(
        notificationManager: NotificationManager?,
        key: String,
        value: String,
        action: Callback3<Unit>
    ) {
        // Active notifications can only be read from API 23, so older devices run the action
        // unconditionally.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            action.invoke()
        } else {
            try {
                // 找到 extras 中 key 对应 value 的通知时才执行
                for (notification in notificationManager?.activeNotifications ?: return) {
                    if (notification.notification.extras.getString(key, "") == value) {
                        action.invoke()
                        return
                    }
                }
            } catch (e: Exception) {
                // Any failure while reading notifications still runs the action.
                e.printStackTrace()
                action.invoke()
                return
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    fun resolveChannelId(manager: NotificationManagerCompat, channelId: String): String {
        // 仅 vivo：当前渠道被关闭时改用第一个已开启的渠道
        if (RomUtils.isVivo().not()) return channelId
        // Importance 0 means the channel is blocked. For example, an existing channel with
        // importance 3 is kept, while a blocked or missing one falls through to the scan below.
        val defaultChannel = manager.getNotificationChannel(channelId)
        if (defaultChannel != null && defaultChannel.importance > 0) return channelId
        for (channel in manager.notificationChannels) {
            if (channel.importance > 0) {
                return channel.id
            }
        }
        // No enabled channel exists, so the original id is returned unchanged.
        return channelId
    }

    fun runIfNotPostedDelayed(context: Context, channelId: String, notificationId: String, action: Callback3<Unit>) {
        // The cast throws if the service is not a NotificationManager. The call below passes
        // notificationId as the extras key and channelId as the value to match.
        val notificationManager = context.getSystemService(StringDecoder.decode("1228")) as NotificationManager?
        BackgroundExecutor.runDelayed({ runIfNotPosted(notificationManager, notificationId, channelId, action) }, 500)
    }

    fun trackEvent(channelId: String){
        // channelId is sent as the last of five arguments; the other four are decoded strings.
        SensorsTracker.trackWithPairs(StringDecoder.decode("1257"), StringDecoder.decode("1256"), StringDecoder.decode("1261"), StringDecoder.decode("1260"), channelId)
    }
}
