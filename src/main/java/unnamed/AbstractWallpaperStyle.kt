/*
 * Gives each flow-ball style one clicked flag and one main-thread Handler, each reachable under
 * several names. The click methods set the flag and reset clears it. isHidden, isDisabled,
 * isLocked and isPlaying all read that same flag. draw forwards to the overridable onDraw, touch
 * and remove do nothing, and every text getter defaults to an empty string.
 */
package unnamed

import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import com.calvevan.major.module.wallpaper.LiveWallpaperService

/**
 * The base of the flow-ball styles: a ball that was tapped stays hidden until its style is chosen again ([reset]);
 * taps are handled on the main thread.
 */
abstract class AbstractWallpaperStyle : FlowBall {

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    val mainHandler: Handler
        get() = handler

    fun clickHandler(): Handler = handler

    private var clicked = false

    fun isHidden(): Boolean = clicked

    fun isDisabled(): Boolean = clicked

    val isLocked: Boolean
        get() = clicked

    val isPlaying: Boolean
        get() = clicked

    fun onBallClicked() {
        clicked = true
    }

    fun onFlowBallClick() = onBallClicked()

    fun reportBallClicked() = onBallClicked()

    override fun reset() {
        clicked = false
    }

    override fun draw(canvas: Canvas, engine: LiveWallpaperService.LiveEngine) = onDraw(canvas, engine)

    open fun onDraw(canvas: Canvas, engine: LiveWallpaperService.LiveEngine) {}

    override fun onTouchEvent(event: MotionEvent, engine: LiveWallpaperService.LiveEngine) {}

    override fun remove() {}

    open val key: String
        get() = ""

    open val titleText: String
        get() = ""

    open fun getTitle(): String = ""

    open fun getDescription(): String = ""

    open fun getId(): String = ""

    open fun getName(): String = ""

    open fun getLayerTag(): String = ""

    open fun getLayerTitle(): String = ""
}
