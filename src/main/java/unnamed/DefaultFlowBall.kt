/*
 * Draws a round ball near the bottom centre of the screen while the style is not hidden. A press
 * that both starts and ends inside it counts as a click. The click is posted to the handler: it
 * runs onBallClicked, sets the engine's state to this ball's type with 0, then refreshes the
 * engine.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import com.blankj.utilcode.util.ScreenUtils
import com.calvevan.major.module.wallpaper.LiveWallpaperService
import kotlin.math.hypot

/** The plain flow ball: a round ball at the bottom centre of the wallpaper; a tap on it opens the app. */
open class DefaultFlowBall(ballColor: Int = 0xFF2F7BFF.toInt(), private val type: Int = 0) : AbstractWallpaperStyle() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ballColor }
    private val radius = DimenUtils.dp2px(28f).toFloat()
    private val bottomMargin = DimenUtils.dp2px(82f)
    private var pressed = false

    private fun centerX(): Float = ScreenUtils.getScreenWidth() / 2f

    /**
     * The centre sits radius plus bottomMargin above the bottom edge, so the ball's lowest point
     * is bottomMargin up.
     */
    private fun centerY(): Float = ScreenUtils.getScreenHeight() - bottomMargin - radius

    fun isTouchOnBall(event: MotionEvent): Boolean =
        !isHidden() && hypot(event.x - centerX(), event.y - centerY()) <= radius

    override fun onDraw(canvas: Canvas, engine: LiveWallpaperService.LiveEngine) {
        if (!isHidden()) {
            canvas.drawCircle(centerX(), centerY(), radius, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent, engine: LiveWallpaperService.LiveEngine) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> pressed = isTouchOnBall(event)
            MotionEvent.ACTION_UP -> {
                if (pressed && isTouchOnBall(event)) {
                    handler.post {
                        onBallClicked()
                        engine.setState(type, 0f)
                        engine.refresh()
                    }
                }
                // Cleared on every ACTION_UP, so a later release without a fresh press on the ball
                // does nothing.
                pressed = false
            }
        }
    }
}
