/*
 * Builds and reads the intents behind home-screen widgets, shortcuts and notifications that carry
 * a ShortcutParcel, and reports each opening to tracking. There are two encodings. buildIntent
 * stores the whole parcel under parcelExtraKey, while buildIntentForClass flattens it into string
 * extras that readParcel turns back into a parcel. getParcelFromIntent tries the parcel extra
 * first, falls back to readParcel, and then hands the result to dispatchShortcut for reporting.
 * createPendingIntent wraps buildIntent with a request code chosen per type.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.calvevan.major.business.shortcut.ShortcutManagerHelper
import com.calvevan.major.business.shortcut.ShortcutParcel
import com.calvevan.major.business.shortcut.ShortcutType
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

object ShortcutLauncher {
    /**
     * Writers and readers must use the same keys, or getParcelFromIntent finds no parcel.
     */
    @JvmField val parcelExtraKey = StringDecoder.decode("")
    @JvmField val typeExtraKey = StringDecoder.decode("")
    @JvmField val classNameExtraKey = StringDecoder.decode("")
    @JvmField val titleExtraKey = StringDecoder.decode("")
    @JvmField val subtitleExtraKey = StringDecoder.decode("")

    /**
     * Loaded by reflection in buildIntent and used as the default target of buildIntentForClass;
     * if the class is missing, both return null.
     */
    @JvmField val defaultActivityClassName = StringDecoder.decode("")
    @JvmField val defaultTitle = StringDecoder.decode("")

    @JvmStatic
    fun launchShortcut(parcel: ShortcutParcel) {
        // A blank title is replaced by a decoded fallback, and the parcel travels under
        // parcelExtraKey, the first key getParcelFromIntent reads.
        ShortcutSwitch.launch(if (TextUtils.isEmpty(parcel.title)) StringDecoder.decode("") else parcel.title, Pair(parcelExtraKey, parcel))
    }

    @JvmStatic
    fun getParcelFromIntent(context: Context, intent: Intent?): ShortcutParcel? {
        // A null intent skips both reads and yields null; dispatchShortcut then returns at once.
        val parcel = intent?.getParcelableExtra<ShortcutParcel>(parcelExtraKey) ?: readParcel(intent)
        dispatchShortcut(context, intent, parcel)
        return parcel
    }

    @JvmStatic
    fun dispatchShortcut(context: Context, intent: Intent?, parcel: ShortcutParcel?) {
        if (parcel == null) {
            return
        }
        // Each branch only reports, so the parcel returned by getParcelFromIntent is the same
        // whichever branch runs.
        when (parcel.type) {
            // The nine widget types share one report that carries the parcel's class name;
            // WIDGET_WAKE makes the same call with its own decoded arguments.
            ShortcutType.WIDGET_GREEN_INFO,
            ShortcutType.WIDGET_PACKET,
            ShortcutType.WIDGET_RISK,
            ShortcutType.WIDGET_WIFI,
            ShortcutType.WIDGET_SCANNER,
            ShortcutType.WIDGET_SCANNER_RED_PACKET,
            ShortcutType.WIDGET_TRAFFIC_RED_PACKET,
            ShortcutType.WIDGET_WIFI_LINK,
            ShortcutType.WIDGET_WIFI_CONNECT -> {
                SensorsTracker.homeDeskPlugClickByValue(StringDecoder.decode(""), StringDecoder.decode(""), parcel.className, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), "")
            }
            ShortcutType.WIDGET_WAKE -> {
                SensorsTracker.homeDeskPlugClickByValue(StringDecoder.decode(""), StringDecoder.decode(""), parcel.className, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), "")
            }
            ShortcutType.NOTIFY_FLOW -> {
                NotifyReporter.report(StringDecoder.decode(""), "")
                ShowRecorder.recordShow()
            }
            ShortcutType.NOTIFY_IMAGE -> {
                // The parcel id is sent as text, for example id 7 becomes "7".
                NotifyReporter.report(StringDecoder.decode(""), parcel.id.toString())
            }
            ShortcutType.PIN_SHORT_WIFI -> {
                // Opening through the pinned WiFi shortcut sets the pin state to true before
                // tracking.
                ShortcutManagerHelper.updatePinState(context, true)
                DeskEventTracker.track(StringDecoder.decode(""), result = StringDecoder.decode(""))
            }

            ShortcutType.SHORTCUT_SCANNER, ShortcutType.SHORTCUT_WIFI -> {
                DeskEventTracker.track(StringDecoder.decode(""), parcel.className)
            }
            ShortcutType.SHORTCUT_RED_PACKET -> {
                DeskEventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""))
            }
            else -> {}
        }
    }

    @JvmStatic
    fun createPendingIntent(context: Context, parcel: ShortcutParcel): PendingIntent? {
        val intent = buildIntent(context, parcel)
        // With no intent, no PendingIntent is built, so callers must handle null.
        return if (intent == null) {
            null
        } else {
            // Intents that differ only in extras match the same PendingIntent, so a separate code
            // per type keeps them apart. getRequestCode throws for five types, which must not
            // reach this method.
            val requestCode = getRequestCode(parcel)
            // The tracking hooks surround the real getActivity call with the same arguments, and
            // FLAG_UPDATE_CURRENT lets a repeat call with the same code replace the extras.
            PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            val pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            pendingIntent
        }
    }

    @JvmStatic
    fun buildIntent(context: Context, parcel: ShortcutParcel): Intent? {
        return try {
            val target = Class.forName(defaultActivityClassName)
            Intent(context, target).apply {
                action = StringDecoder.decode("")
                // NEW_TASK allows starting from a non-activity context, and CLEAR_TASK clears the
                // existing task before the activity starts.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra(parcelExtraKey, parcel)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun buildIntentForClass(context: Context, parcel: ShortcutParcel, className: String = defaultActivityClassName): Intent? {
        return try {
            val target = Class.forName(className)
            Intent(context, target).apply {
                action = StringDecoder.decode("")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // Only the enum name is stored, and readParcel rebuilds the type with valueOf;
                // guideMode goes under subtitleExtraKey, and the id is not written.
                putExtra(typeExtraKey, parcel.type.name)
                putExtra(classNameExtraKey, parcel.className)
                putExtra(titleExtraKey, parcel.title)
                putExtra(subtitleExtraKey, parcel.guideMode)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun readParcel(intent: Intent?): ShortcutParcel? {
        if (intent == null) {
            return null
        }
        val typeName = intent.getStringExtra(typeExtraKey)
        val className = intent.getStringExtra(classNameExtraKey)
        // Title and guide mode default to empty strings, but a missing type or class name makes
        // the result null.
        val title = intent.getStringExtra(titleExtraKey).orEmpty()
        val guideMode = intent.getStringExtra(subtitleExtraKey).orEmpty()
        // valueOf throws IllegalArgumentException for a name with no matching constant, and
        // nothing here catches it.
        return if (typeName != null && className != null) ShortcutParcel(ShortcutType.valueOf(typeName), className, title, guideMode) else null
    }

    fun getRequestCode(parcel: ShortcutParcel): Int {
        // This when has no else and lists all sixteen types, so each new type needs a case here;
        // for example, WIDGET_WIFI maps to 2009.
        return when (parcel.type) {
            ShortcutType.WIDGET_GREEN_INFO -> 2014
            ShortcutType.WIDGET_PACKET -> 2015
            ShortcutType.WIDGET_RISK -> 2016
            ShortcutType.WIDGET_WIFI -> 2009
            ShortcutType.WIDGET_WIFI_LINK -> 2012
            ShortcutType.WIDGET_SCANNER -> 2003
            ShortcutType.WIDGET_TRAFFIC_RED_PACKET -> 2011
            ShortcutType.WIDGET_SCANNER_RED_PACKET -> 2010
            ShortcutType.WIDGET_WIFI_CONNECT -> 2017
            ShortcutType.NOTIFY_FLOW -> 2018
            ShortcutType.NOTIFY_IMAGE -> 1999
            // These five types have no request code and throw, which createPendingIntent passes on
            // to its caller.
            ShortcutType.WIDGET_WAKE,
            ShortcutType.PIN_SHORT_WIFI,
            ShortcutType.SHORTCUT_SCANNER,
            ShortcutType.SHORTCUT_WIFI,
            ShortcutType.SHORTCUT_RED_PACKET -> throw IllegalArgumentException(StringDecoder.decode(""))
        }
    }
}
