package unnamed

import android.graphics.Canvas
import android.view.MotionEvent
import com.calvevan.major.module.wallpaper.LiveWallpaperService

/** A flow ball of the live wallpaper: it draws itself over the wallpaper and handles the touches on it. */
interface FlowBall {

    fun draw(canvas: Canvas, engine: LiveWallpaperService.LiveEngine)

    fun onTouchEvent(event: MotionEvent, engine: LiveWallpaperService.LiveEngine)

    /** Shows the ball again (a new style was chosen). */
    fun reset()

    /** Releases what the ball holds when another style takes its place. */
    fun remove()
}
