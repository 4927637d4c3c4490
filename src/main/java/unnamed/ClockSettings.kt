/*
 * Holds shared clock state in one singleton: fixed palette colors, mutable current colors and
 * format strings, a LiveData string channel, and string keys for clock options.
 */
package unnamed

import android.graphics.Color
import androidx.lifecycle.MutableLiveData

object ClockSettings {


    /**
     * Parsed once when the object is first used. Each value is an ARGB Int that is fully opaque
     * because no alpha is given.
     */
    val lightBlue = Color.parseColor("#CEECFC")
    val salmon = Color.parseColor("#FF7D7D")
    val lightGreen = Color.parseColor("#B1FF7D")
    val aqua = Color.parseColor("#7DFFE9")
    val darkGray = Color.parseColor("#333333")
    val periwinkle = Color.parseColor("#7D84FF")
    val lilac = Color.parseColor("#DA7DFF")

    /**
     * Unlike the const keys below, this key and the next are plain vals.
     */
    val backgroundKey = "BACKGROUND"
    val dateBgKey = "DATE_BG"
    /**
     * It has the same text as dateBgKey, so both keys name the same entry.
     */
    const val dateBgAltKey = "DATE_BG"
    const val timeTextBgKey = "TIME_TEXT_BG"
    const val timeBgKey = "TIME_BG"


    var blackColor = Color.BLACK
    var whiteColor = Color.WHITE
    /**
     * Starts as the darkGray palette value and can be reassigned at runtime.
     */
    var textColor = darkGray


    var highlightColor = Color.WHITE
    var dividerColor = Color.WHITE

    /**
     * These strings start empty until something assigns them.
     */
    var spaceSize = ""


    var timeFormat = ""
    var dateFormat = ""


    /**
     * Default values
     */
    var defaultDarkGray = darkGray
    var defaultWhite = Color.WHITE



    /**
     * A single observable String that all observers of this object share.
     */
    val settingsLiveData = MutableLiveData<String>()

    /*
     Clock settings
     */
    const val scaleSizeKey = "SCALE_SIZE"
    const val spaceSizeKey = "SPACE_SIZE"
    const val show24HourKey = "SHOW_24_HOUR"
    const val showSecondKey = "SHOW_SECOND"

    const val showDateKey = "SHOW_DATE"
    const val refreshColorKey = "REFRESH_COLOR"
    const val refreshSettingKey = "REFRESH_SETTING"
}
