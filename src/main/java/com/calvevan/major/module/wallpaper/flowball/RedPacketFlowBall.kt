/*
 * Shows a looping Lottie animation centred near the bottom of a live wallpaper and turns a tap on
 * it into a click action. draw rebuilds the drawable on each call unless isPlaying is set. It
 * paints one frame onto the given canvas, then starts the animation, whose update listener
 * repaints the wallpaper and the ball on the surface each frame. onTouchEvent uses the same
 * drawable and bottomMargin to hit-test the ball, and tracks press and drag state across one
 * DOWN–MOVE–UP gesture. remove stops and releases the drawable.
 */
package com.calvevan.major.module.wallpaper.flowball

import android.graphics.Canvas
import android.view.MotionEvent
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.ScreenUtils
import com.calvevan.major.base.utils.CommonApp
import com.calvevan.major.module.wallpaper.LiveWallpaperService
import kotlin.math.abs
import unnamed.AbstractWallpaperStyle
import unnamed.DimenUtils
import unnamed.EventFactory
import unnamed.EventTracker
import unnamed.StringDecoder

class RedPacketFlowBall : AbstractWallpaperStyle() {

    /**
     * Null before draw runs, after remove, and when isPlaying skips creation; hit-testing returns
     * false while it is null.
     */
    private var drawable: LottieDrawable? = null
    private val bottomMargin = DimenUtils.dp2px(82f)

    private var touchStartY = 0f
    private var isDragging = false
    private var isPressed = false

    /**
     * The hit box is the drawable's intrinsic bounds at the offset draw translates to. For
     * example, on a 1080x2340 screen with a 200x200 drawable and a bottomMargin of 246 px, y must
     * lie in 1894..2094 and x in 440..640. It is also false while isPlaying.
     */
    private fun isTouchOnBall(event: MotionEvent): Boolean {
        if (drawable == null) return false
        return event.y >= ScreenUtils.getScreenHeight().toFloat() - bottomMargin - drawable!!.intrinsicHeight &&
                event.y <= ScreenUtils.getScreenHeight() - bottomMargin &&
                event.x >= ScreenUtils.getScreenWidth() / 2f - drawable!!.intrinsicWidth / 2f &&
                event.x <= ScreenUtils.getScreenWidth() / 2f + drawable!!.intrinsicWidth / 2f &&
                !isPlaying
    }

    override fun onTouchEvent(event: MotionEvent, engine: LiveWallpaperService.LiveEngine) {
        val action = event.actionMasked
        // Only a DOWN inside the ball arms the gesture, and MOVE events are ignored otherwise.
        if (action == MotionEvent.ACTION_DOWN) {
            touchStartY = event.y
            isPressed = isTouchOnBall(event)
        }
        if (action == MotionEvent.ACTION_MOVE && isPressed) {
            // The delta is measured from the DOWN point rather than the previous move, so moving
            // back within 5 dp clears isDragging again.
            val deltaY = event.y - touchStartY
            isDragging = true
            // a small movement still counts as a tap
            if (abs(deltaY.toDouble()) < DimenUtils.dp2px(5f)) {
                StringDecoder.decode("")
                StringDecoder.decode("")
                isDragging = false
                return
            }
        }
        if (action == MotionEvent.ACTION_UP) {
            // The ball is hit-tested again on release, so lifting the finger outside it gives no
            // click.
            if (isTouchOnBall(event) && !isDragging) {
                clickHandler().run {
                    EventTracker.trackEvent(
                        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")
                    )
                    // reset and setState run before refresh, so the engine redraws in the new
                    // state.
                    this@RedPacketFlowBall.reset()
                    engine.setState(3, 0f)
                    engine.refresh()
                }
            }
            // Both flags are cleared on every UP, on the ball or not, so the next gesture starts
            // fresh.
            isPressed = false
            isDragging = false
        }
    }

    override fun draw(canvas: Canvas, engine: LiveWallpaperService.LiveEngine) {
        StringDecoder.decode("")
        StringDecoder.decode("")
        // Any earlier drawable is stopped and cleared before a new one is made, so only one
        // animation drives the surface.
        if (drawable != null) {
            drawable?.cancelAnimation()
            drawable?.clearComposition()
            drawable = null
        }
        // While playing, drawable stays null, which also disables hit-testing.
        if (isPlaying) return
        val lottieDrawable = LottieDrawable()
        drawable = lottieDrawable
        val surfaceViewTemplate = engine.surfaceViewTemplate
        lottieDrawable.apply {
            enableMergePathsForKitKatAndAbove(true)
            callback = surfaceViewTemplate
            val filePath = StringDecoder.decode("")
            setScale(0.5f)
            val config = CommonApp.instance.config
            val build = EventFactory.createEvent(config, filePath).build()
            setComposition(build)
            // -1 is LottieDrawable.INFINITE, so the animation loops until it is cancelled.
            setRepeatCount(-1)
            addAnimatorUpdateListener {
                // Each frame repaints the whole wallpaper with drawContent first and then the ball
                // on top, since a locked surface canvas does not keep the previous frame.
                if (engine.isShowing()) {
                    val holder = surfaceViewTemplate.getmSurfaceHolder()
                    if (holder != null) {
                        try {
                            val canvas1 = holder.lockCanvas()
                            engine.drawContent(canvas1)
                            // This reads the field rather than lottieDrawable, so after remove a
                            // late frame shows only the wallpaper content.
                            drawable?.let {
                                canvas1.save()
                                canvas1.translate(
                                    ScreenUtils.getScreenWidth() / 2f - it.intrinsicWidth / 2f,
                                    ScreenUtils.getScreenHeight().toFloat() - bottomMargin - it.intrinsicHeight
                                )
                                it.draw(canvas1)
                                canvas1.restore()
                            }
                            holder.unlockCanvasAndPost(canvas1)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        // The first frame is painted onto the caller's canvas before start hands later frames to
        // the listener.
        canvas.save()
        canvas.translate(
            ScreenUtils.getScreenWidth() / 2f - lottieDrawable.intrinsicWidth / 2f,
            ScreenUtils.getScreenHeight().toFloat() - bottomMargin - lottieDrawable.intrinsicHeight
        )
        lottieDrawable.draw(canvas)
        canvas.restore()
        lottieDrawable.start()
    }

    /**
     * A second call finds drawable null and does nothing.
     */
    override fun remove() {
        if (drawable != null) {
            drawable?.cancelAnimation()
            drawable?.clearComposition()
            drawable = null
        }
    }

    override val key: String
        get() = StringDecoder.decode("")
    override val titleText: String
        get() = StringDecoder.decode("")
}
