/*
 * Turns a Calendar instant into millisecond boundaries of its day, its Monday-based week and its
 * month, reads the device's traffic counters, and encodes a Drawable as Base64 PNG text. Each
 * boundary function copies the input's instant into a new Calendar from Calendar.getInstance(), so
 * it only reads the caller's calendar and works out fields in the default time zone. It then
 * overwrites time and date fields and reads the result back. The functions share no state.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.TrafficStats
import android.util.Base64
import androidx.core.graphics.drawable.toBitmap
import java.io.ByteArrayOutputStream
import java.util.Calendar

/**
 * 本周开始（星期一 00:00:00）的时间戳。
 */
fun getWeekStartMillis(calendar: Calendar): Long {
    val specifiedCalendar =
        Calendar.getInstance()
    specifiedCalendar.setTimeInMillis(calendar.getTimeInMillis())
    // Needed so DAY_OF_WEEK lands in a Monday-to-Sunday week: a Sunday input moves back six days
    // to the previous Monday, where a Sunday-first locale would move it forward one day.
    specifiedCalendar.setFirstDayOfWeek(java.util.Calendar.MONDAY) // 每周第一天为星期一
    specifiedCalendar.add(java.util.Calendar.WEEK_OF_MONTH, 0)
    specifiedCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0) //时
    specifiedCalendar.set(java.util.Calendar.SECOND, 0) //秒
    specifiedCalendar.set(java.util.Calendar.MINUTE, 0) //分
    specifiedCalendar.set(java.util.Calendar.MILLISECOND, 0) //毫秒
    specifiedCalendar.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.MONDAY); //设置为星期一
    return specifiedCalendar.getTimeInMillis() //星期一
}

/**
 * 本日的开始时间戳
 */
fun getDayStartMillis(calendar: Calendar): Long {
    val specifiedCalendar =
        Calendar.getInstance()
    specifiedCalendar.setTimeInMillis(calendar.getTimeInMillis())
    // Calendar works out its fields again only when the time is read, so the order of these set
    // calls does not change the result; 15:42:07.123 becomes 00:00:00.000 on the same day.
    specifiedCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0) //时
    specifiedCalendar.set(java.util.Calendar.SECOND, 0) //秒
    specifiedCalendar.set(java.util.Calendar.MINUTE, 0) //分
    specifiedCalendar.set(java.util.Calendar.MILLISECOND, 0) //毫秒
    return specifiedCalendar.getTimeInMillis() //今天
}

/**
 * 本周结束日（星期日 00:00:00）的时间戳。
 */
fun getWeekEndMillis(calendar: Calendar): Long {
    val specifiedCalendar =
        java.util.Calendar.getInstance()
    specifiedCalendar.setTimeInMillis(calendar.getTimeInMillis())
    specifiedCalendar.setFirstDayOfWeek(java.util.Calendar.MONDAY) // 每周第一天
    specifiedCalendar.add(java.util.Calendar.WEEK_OF_MONTH, 0)
    specifiedCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0) //时
    specifiedCalendar.set(java.util.Calendar.SECOND, 0) //秒
    specifiedCalendar.set(java.util.Calendar.MINUTE, 0) //分
    specifiedCalendar.set(java.util.Calendar.MILLISECOND, 0) //毫秒
    // The week is the same Monday-first week, so a Wednesday moves forward four days; the result
    // is the start of Sunday, not its last millisecond.
    specifiedCalendar.set(
        java.util.Calendar.DAY_OF_WEEK,
        java.util.Calendar.SUNDAY
    ); //设置为星期日
    return specifiedCalendar.getTimeInMillis() //星期日（周末）
}

/**
 * 获取从设备开机到现在的网络上传和下载的总流量（包括 Wi-Fi、移动数据等）。
 *
 * @return 接收与发送字节数之和
 */
fun getTotalTrafficBytes(): Long {
    // TrafficStats returns UNSUPPORTED (-1) for a counter the device cannot read, so this sum can
    // be negative.
    return TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes()
}

/**
 * 本月初的时间戳。
 */
fun getMonthStartMillis(calendar: Calendar): Long {
    val specifiedCalendar =
        Calendar.getInstance()
    specifiedCalendar.setTimeInMillis(calendar.getTimeInMillis())
    specifiedCalendar.set(
        specifiedCalendar.get(Calendar.YEAR), specifiedCalendar.get(Calendar.MONTH),
        specifiedCalendar.get(Calendar.DATE), 0, 0, 0
    )
    // getActualMinimum of DAY_OF_MONTH is 1, so this moves to the first of the month and keeps the
    // midnight time set above.
    specifiedCalendar.set(
        Calendar.DATE,
        specifiedCalendar.getActualMinimum(Calendar.DAY_OF_MONTH)
    )
    return specifiedCalendar.getTimeInMillis() //本月初
}


/**
 * 获取从设备开机到现在的移动数据网络上传和下载的总流量（不包括 Wi-Fi）。
 *
 * @return 接收与发送字节数之和
 */
fun getMobileTrafficBytes(): Long {
    return TrafficStats.getMobileRxBytes() + TrafficStats.getMobileTxBytes()
}

/**
 * 将 Drawable 转为 PNG 并编码为 Base64 字符串，失败时返回空字符串。
 */
fun drawableToBase64(drawable: Drawable): String {
    // toBitmap is outside the try, so its exceptions reach the caller; only compressing and
    // encoding fall back to the empty string.
    val bitmap = drawable.toBitmap()
    val baos = ByteArrayOutputStream()
    return try {
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        // Base64.DEFAULT inserts line breaks into the encoded text.
        Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
    } catch (e: Exception) {
        ""
    }
}

/**
 * 获取此日的结束时间戳。
 */
fun getDayEndMillis(calendar: Calendar): Long {
    val specifiedCalendar =
        Calendar.getInstance()
    specifiedCalendar.setTimeInMillis(calendar.getTimeInMillis())
    // The day end is 23:59:59.000, so the last 999 milliseconds of the day fall after it.
    specifiedCalendar.set(java.util.Calendar.HOUR_OF_DAY, 23) //时
    specifiedCalendar.set(java.util.Calendar.SECOND, 59) //秒
    specifiedCalendar.set(java.util.Calendar.MINUTE, 59) //分
    specifiedCalendar.set(java.util.Calendar.MILLISECOND, 0) //毫秒
    return specifiedCalendar.getTimeInMillis() //今天
}

/**
 * 一个月末日期的时间戳。
 */
fun getMonthEndMillis(calendar: Calendar): Long {
    val specifiedCalendar =
        Calendar.getInstance()
    specifiedCalendar.setTimeInMillis(calendar.getTimeInMillis())
    // The time is set to 23:59:59 first; the day is then set to getActualMaximum, which follows
    // the month's length, giving 29 for February 2024 and 30 for April.
    specifiedCalendar.set(
        specifiedCalendar.get(Calendar.YEAR), specifiedCalendar.get(Calendar.MONTH),
        specifiedCalendar.get(Calendar.DATE), 23, 59, 59
    )
    //设置为本月最后一天
    specifiedCalendar.set(
        Calendar.DATE,
        specifiedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    )
    return specifiedCalendar.getTimeInMillis() //本月末
}
