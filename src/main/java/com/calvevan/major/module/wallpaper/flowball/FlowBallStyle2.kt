/*
 * Same tap-to-switch wallpaper ball as the first style, with its own bitmap and proportions. init
 * places the ball from the screen size. onTouchEvent uses pressed, dragging and downY to tell a
 * tap from a vertical drag, and posts tracking, onBallClicked and a style change to the engine on
 * a tap. While isLocked is set, the ball is neither drawn nor tappable.
 */
package com.calvevan.major.module.wallpaper.flowball

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.MotionEvent
import com.blankj.utilcode.util.ScreenUtils
import com.calvevan.major.R
import com.calvevan.major.base.utils.CommonApp
import com.calvevan.major.module.wallpaper.LiveWallpaperService
import unnamed.AbstractWallpaperStyle
import unnamed.BitmapLoader
import unnamed.DimenUtils
import unnamed.StringDecoder
import unnamed.trackEvent

class FlowBallStyle2 : AbstractWallpaperStyle() {

    /**
     * Screen rectangle for drawing and hit-testing, set in init.
     */
    @JvmField val bounds = Rect()

    @JvmField var width = DimenUtils.dp(322f)

    @JvmField var height = DimenUtils.dp(138f)

    @JvmField val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Uses 19dp side margins and height 0.43 of width, still 108dp above the bottom. At 1080 px
     * width and density 3: width 1080-114=966, height 415 (415.38 truncated).
     */
    init {
        bounds.left = DimenUtils.dp(19f)
        bounds.right = ScreenUtils.getScreenWidth() - DimenUtils.dp(19f)

        width = ScreenUtils.getScreenWidth() - DimenUtils.dp(19f) * 2
        height = (width * 0.43).toInt()

        bounds.top = ScreenUtils.getScreenHeight() - DimenUtils.dp(108f) - height
        bounds.bottom = bounds.top + height
    }

    override fun onTouchEvent(event: MotionEvent, engine: LiveWallpaperService.LiveEngine) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                pressed = isTouchInside(event)
            }
            // Only a gesture that began inside the bounds is tracked. A vertical offset from downY
            // under 5dp clears dragging, so small jitter still counts as a tap.
            MotionEvent.ACTION_MOVE -> {
                if (pressed) {
                    val diffY = event.y - downY
                    dragging = true
                    // a movement below the threshold does not count as a drag
                    if (Math.abs(diffY.toDouble()) < DimenUtils.dp(5f)) {
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                        dragging = false
                        return
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                // The engine calls pass the literal values 2 and 0f, so this style switches to the
                // same target as the first one.
                if (isTouchInside(event) && !dragging) {
                    handler.post {
                        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
                        onBallClicked()
                        engine.changeStyle(2, 0f)
                        engine.notifyChanged()
                    }
                }
                // Cleared on every release so the state never carries into the next gesture.
                pressed = false
                dragging = false
            }
        }
    }

    /**
     * Inclusive bounds test that always fails while locked.
     */
    fun isTouchInside(event: MotionEvent): Boolean {
        return !isLocked && event.y >= bounds.top && event.y <= bounds.bottom
                && event.x >= bounds.left && event.x <= bounds.right
    }

    override fun onDraw(canvas: Canvas, engine: LiveWallpaperService.LiveEngine) {
        if (!isLocked) {
            drawBall(canvas)
        }
    }

    /**
     * Loads the style's bitmap scaled to the computed size and draws it at the bounds' top-left
     * corner with the anti-aliased paint.
     */
    fun drawBall(canvas: Canvas) {
        val resources = CommonApp.component().context().resources
        val bitmap = BitmapLoader.load(resources, R.drawable.icon_wallpaper_flow_ball_style2, width, height)
        canvas.drawBitmap(bitmap, bounds.left.toFloat(), bounds.top.toFloat(), paint)
    }

    override fun remove() {

    }

    /**
     * Per-gesture touch state, written by onTouchEvent and reset on ACTION_UP.
     */
    @JvmField var dragging: Boolean = false
    @JvmField var pressed: Boolean = false
    @JvmField var downY = 0f

    override fun getTitle(): String {
        return StringDecoder.decode("")
    }

    override fun getDescription(): String {
        return StringDecoder.decode("")
    }
}
