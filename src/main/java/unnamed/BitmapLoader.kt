package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.util.Calendar

/** Bitmaps of the app's drawables at a wanted size, and the hours and day bounds that the flow balls and switches use. */
object BitmapLoader {

    /** The drawable decoded and scaled to width x height. */
    @JvmStatic
    fun load(resources: Resources, id: Int, width: Int, height: Int): Bitmap {
        val bitmap = BitmapFactory.decodeResource(resources, id)
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    @JvmStatic
    fun loadBitmap(resources: Resources, id: Int, width: Int, height: Int): Bitmap = load(resources, id, width, height)

    /** The hour of the day (0-23). */
    @JvmStatic
    fun hourOf(calendar: Calendar): Int = calendar.get(Calendar.HOUR_OF_DAY)

    /** The start of the calendar's day: a sync made before it is out of date. */
    @JvmStatic
    fun getRefreshThreshold(calendar: Calendar): Long {
        val start = calendar.clone() as Calendar
        start.set(Calendar.HOUR_OF_DAY, 0)
        start.set(Calendar.MINUTE, 0)
        start.set(Calendar.SECOND, 0)
        start.set(Calendar.MILLISECOND, 0)
        return start.timeInMillis
    }
}
