package unnamed

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Today's date, and the flow clock's day counts. Dates are written "yyyy-M-d", as the event dialog writes them. */
object PushKeys {

    private val weekDays = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    @JvmStatic
    fun currentDate(): String = SimpleDateFormat("yyyy-M-d", Locale.getDefault()).format(Date())

    /** The day of the year today is (1 on January 1st). */
    @JvmStatic
    fun currentDay(): Int = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)

    /** Today as the event dialog shows a picked date: "yyyy-M-d-" and the day of the week. */
    @JvmStatic
    fun getCurrentDateTimeWithDayOfWeek(): String =
        currentDate() + "-" + weekDays[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1]

    /** Days left until the date (a countdown). */
    @JvmStatic
    fun dayOf(date: String): Long = date.parseMillis()

    /** Days gone since the date (an anniversary). */
    @JvmStatic
    fun weekOf(date: String): Long = date.parseMillisMStrToDou()
}

/** Days from today until this date ("yyyy-M-d"); negative once it has passed, 0 when the text is no date. */
fun String.parseMillis(): Long = daysFromToday(this) ?: 0L

/** Days from this date ("yyyy-M-d") until today; negative for a date to come, 0 when the text is no date. */
fun String.parseMillisMStrToDou(): Long = daysFromToday(this)?.let { -it } ?: 0L

private fun daysFromToday(date: String): Long? {
    val format = SimpleDateFormat("yyyy-M-d", Locale.getDefault()).apply { isLenient = false }
    val day = try {
        format.parse(date)
    } catch (e: ParseException) {
        null
    } ?: return null
    val today = format.parse(PushKeys.currentDate()) ?: return null
    // Whole days between two local midnights; rounding absorbs a daylight-saving hour.
    return Math.round((day.time - today.time) / 86_400_000.0)
}
