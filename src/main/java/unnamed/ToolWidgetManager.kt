/*
 * Detects which of this app's home-screen widgets are placed, refreshes the ones that are absent,
 * and prompts the user to pin missing widgets or a Wi-Fi shortcut. runIfAllowed is the gate:
 * depending on ROM, SDK level and foreground state it either runs the caller's callback directly
 * or goes to refreshWidgets or handleWidgetRefresh. Those two use the companion's hasWidget checks
 * and end in requestPinWidget or ShortcutManagerHelper. State is shared across all instances
 * through the companion flags isGuideMode and vivoFirstCheck, and through counters in PrefsStore3.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.calvevan.major.business.shortcut.ShortcutManagerHelper
import com.calvevan.major.business.shortcut.ShortcutType
import com.zensaza.toolwidgets.R
import com.zensaza.toolwidgets.widgets.GreenInfoWidget
import com.zensaza.toolwidgets.widgets.GreenPackageWidget
import com.zensaza.toolwidgets.widgets.TrafficRedPacketWidget
import com.zensaza.toolwidgets.widgets.WifiLinkWidget

/**
 * 桌面小组件的检测、刷新与固定引导
 */
class ToolWidgetManager {
    /**
     * Widgets are checked in three slots: Wi-Fi, then package or traffic chosen by
     * DeviceChecker.isEligible(), then info. Each absent one gets a tracking event and an update
     * broadcast for its provider class. When boolean3 is true, the method stops after the
     * broadcasts and skips the shortcut step.
     */
    fun refreshWidgets(context: Context, boolean3: Boolean) {
        val boolean1 = DeviceChecker.isEligible()
        
        // 检测Wifi的Widget类型
        if (!WidgetChecker.hasWifiWidget(context)) {
            SensorsTracker.trackWithPairs(
                "", "",
                "", "",
                "", "", ""
            )
            // Wifi提前刷新一下
            WidgetBroadcaster.broadcastUpdate(context, WifiLinkWidget::class.java.name)
        }

        // 检测流量红包的Widget类型
        if (boolean1) {
            if (!WidgetChecker.hasPackageWidget(context)) {
                SensorsTracker.trackWithPairs(
                    "", "",
                    "", "",
                    "", "", ""
                )
                WidgetBroadcaster.broadcastUpdate(context, GreenPackageWidget::class.java.name)
            }
        } else {
            if (!WidgetChecker.hasTrafficWidget(context)) {
                SensorsTracker.trackWithPairs(
                    "", "",
                    "", "",
                    "", "", ""
                )
                WidgetBroadcaster.broadcastUpdate(context, TrafficRedPacketWidget::class.java.name)
            }
        }

        // 检测通用的Widget类型
        if (!WidgetChecker.hasInfoWidget(context)) {
            SensorsTracker.trackWithPairs(
                "", "",
                "", "",
                "", "", ""
            )
            WidgetBroadcaster.broadcastUpdate(context, GreenInfoWidget::class.java.name)
        }

        // 有小组件缺失时，检测桌面快捷方式是否已固定
        if (boolean3) return
        // Presence is queried again here rather than reused from above, so this check sees the
        // state after the update broadcasts.
        val boolean2 = if (boolean1) {
            // 是否存在Package的Widget？
            WidgetChecker.hasPackageWidget(context)
        } else {
            // 是否存在Traffic的Widget？
            WidgetChecker.hasTrafficWidget(context)
        }
        val boolean4: Boolean = !boolean2
        // True when at least one of the three widget slots is still empty, for example Wi-Fi
        // placed, info placed, package missing.
        val boolean5 = (!WidgetChecker.hasWifiWidget(context)) || boolean4 || (!WidgetChecker.hasInfoWidget(context))
        
        if (boolean5) {
            val shortcutId = ""
            val helper = ShortcutManagerHelper
            val pinned = helper.isShortcutPinned(context, shortcutId)
            
            // The shortcut is pinned only when it is not already pinned, which avoids a repeated
            // pin prompt on every call.
            if (!pinned) {
                val sceneId = ""
                trackLogEvent(sceneId, event = "")
                helper.pinShortcut(context, "", ShortcutType.PIN_SHORT_WIFI, R.drawable.icon_pin_shortcut_style_1, "")
            }
        }
    }

    /**
     * 申请固定小组件
     */
    fun requestPinWidget(context: Context, widgetClass: Class<*>, name: String) {
        val manager = AppWidgetManager.getInstance(context.applicationContext)
        val provider = ComponentName(context, widgetClass)
        // requestPinAppWidget and isRequestPinAppWidgetSupported exist only from API 26, so older
        // devices return without prompting.
        if (Build.VERSION.SDK_INT < 26) {
            // 申请固定小组件-不支持
            return
        }
        if (manager?.isRequestPinAppWidgetSupported ?: false) {
            // 申请固定小组件-支持
            val intent = Intent()
            intent.action = ACTION_PIN_WIDGET
            // Per AppWidgetManager, this broadcast PendingIntent is sent back to the app only if
            // the user actually pins the widget.
            val pi = PendingIntent.getBroadcast(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            val extras = Bundle()
            // Any exception from the pin request is printed and swallowed, so the caller carries
            // on as if no prompt was shown.
            try {
                manager.requestPinAppWidget(provider, extras, pi)
            } catch (e: Exception) {
                e.printStackTrace()
                // 申请固定小组件-失败
            }
        }
    }

    /**
     * The callback runs directly when ForegroundChecker reports not foreground, on API below 26,
     * or on Xiaomi ROMs. Inside the API 26+ non-Xiaomi branch, the callback is skipped entirely
     * when AppUtils says the app is not in the foreground.
     */
    fun runIfAllowed(context: Context, boolean1: Boolean, boolean2: Boolean, callback: () -> Unit) {
        if (!ForegroundChecker.isForeground()) {
            callback()
            return
        }
        // OPPO on API 26 to 28 runs the callback without any widget check.
        if (Build.VERSION.SDK_INT >= 26 && !RomUtils.isXiaomi()) {
            // 检测是否是OPPO
            if (RomUtils.isOppo() && Build.VERSION.SDK_INT <= 28) {
                callback()
                return
            }
            if (!AppUtils.isAppForeground()) {
                return
            }
            if (RomUtils.isVivo()) {
                if (boolean1) {
                    callback()
                    return
                }
                // vivoFirstCheck lives in the companion, so only the first such call in the
                // process refreshes widgets, and that call does not run the callback. Every later
                // call runs the callback.
                if (vivoFirstCheck) {
                    vivoFirstCheck = false
                    try {
                        refreshWidgets(context, boolean2)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    callback()
                }
            } else if (boolean2) {
                callback()
            } else {
                // The callback is not run here; handleWidgetRefresh decides whether to run it.
                handleWidgetRefresh(context, boolean1, callback)
            }
            return
        }
        callback()
    }

    /**
     * This method shows at most one pin prompt per call. The first prompt counter (tipsCount) is
     * read for the package/traffic widget and the second (tipsCountQD) for the Wi-Fi widget; each
     * counter past 2 disables prompting and runs the callback instead. The callback is also run
     * when guide mode is on or when nothing is missing. It is not run after a pin request.
     */
    fun handleWidgetRefresh(context: Context, boolean: Boolean, callback: () -> Unit) {
        val boolean1 = DeviceChecker.isEligible()
        // 弹窗的计数
        var tipsCount = PrefsStore3.getInt("", 0)
        var tipsCountQD = PrefsStore3.getInt("", 0)
        val booleanK =
            if (boolean1) !WidgetChecker.hasPackageWidget(context) else !WidgetChecker.hasTrafficWidget(
                context
            )
        // 小组件都缺失时重置计数
        if (!WidgetChecker.hasWifiWidget(context) && booleanK) {
            // Both counters are reset when the Wi-Fi widget and the package/traffic widget are
            // both absent, so a user who removed them is prompted again.
            PrefsStore3.putInt("", 0)
            PrefsStore3.putInt("", 0)
            tipsCount = 0
            tipsCountQD = 0
        }
        if (isGuideMode) {
            callback()
            return
        }
        // With a count of 3 or more, for example tipsCount = 3, the prompt is skipped and the
        // callback runs.
        if (tipsCount > 2) {
            "" + (tipsCount + 1) + ""
            callback()
            return
        }
        if (tipsCountQD > 2) {
            "" + (tipsCountQD + 1) + ""
            callback()
            return
        }

        // Wi-Fi absence takes priority. The package or traffic slot is considered only when Wi-Fi
        // is already placed; otherwise type is the default value.
        val type = when {
            (!WidgetChecker.hasWifiWidget(context)) -> STATE_NONE // Wifi为空
            boolean1 -> if (!WidgetChecker.hasPackageWidget(context)) STATE_FLAG else ""
            else -> if (!WidgetChecker.hasTrafficWidget(context)) STATE_FLAG else ""
        }
        PrefsStore3.putString("", type)
        when (type) {
            STATE_FLAG -> {
                val widgetName = if (boolean1) "" else ""
                val widgetClass: Class<*> = if (boolean1) {
                    GreenPackageWidget::class.java
                } else {
                    TrafficRedPacketWidget::class.java
                }
                SensorsTracker.trackWithPairs(
                    "", "",
                    widgetName, "",
                    "", "",
                    if (boolean) "" else ""
                )
                requestPinWidget(context, widgetClass, widgetName)
                PrefsStore3.putString("", STATE_DONE)
                // This records that one more prompt was shown for this slot, counting toward the
                // limit checked above.
                PrefsStore3.putInt("", tipsCount + 1)
            }

            STATE_NONE -> {
                // 未安装Wifi，引导安装
                SensorsTracker.trackWithPairs(
                    "", "",
                    "", "",
                    "", "",
                    if (boolean) "" else ""
                )
                requestPinWidget(context, WifiLinkWidget::class.java, "")
                PrefsStore3.putString("", STATE_FLAG)
                PrefsStore3.putInt("", tipsCountQD + 1)
            }

            else -> {
                callback()
            }
        }

        // Setting guide mode makes every later handleWidgetRefresh call in this process skip
        // straight to the callback until setPromptShown(false) clears it.
        if (boolean) {
            isGuideMode = true
        }
    }

    companion object WidgetChecker {
        /**
         * This flag is process-wide and shared by every ToolWidgetManager instance, and it is
         * written by handleWidgetRefresh and setPromptShown.
         */
        private var isGuideMode: Boolean = false

        private var vivoFirstCheck = true

        fun setPromptShown(isShow: Boolean) {
            // 是否显示弹窗
            isGuideMode = isShow
        }

        @JvmStatic
        fun hasTrafficWidget(context: Context): Boolean {
            return hasWidget(context, TrafficRedPacketWidget::class.java)
        }

        @JvmStatic
        fun hasInfoWidget(context: Context): Boolean {
            return hasWidget(context, GreenInfoWidget::class.java)
        }

        /**
         * The widget counts as present when the system reports at least one app widget id for that
         * provider class; an empty id array means none is placed.
         */
        fun hasWidget(context: Context, widgetClass: Class<*>): Boolean {
            val appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, widgetClass))
            return !appWidgetIds.isEmpty()
        }

        @JvmStatic
        fun hasPackageWidget(context: Context): Boolean {
            return hasWidget(context, GreenPackageWidget::class.java)
        }

        @JvmStatic
        fun hasWifiWidget(context: Context): Boolean {
            return hasWidget(context, WifiLinkWidget::class.java)
        }

        const val ACTION_CHECK = ""
        const val ACTION_PIN_WIDGET = ""

        const val STATE_NONE = ""
        const val STATE_FLAG = ""
        const val STATE_DONE = ""
        const val DEFAULT_VALUE = ""
    }
}
