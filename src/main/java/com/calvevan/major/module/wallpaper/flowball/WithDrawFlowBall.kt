/*
 * Draws a looping Lottie ball centred near the bottom of the live wallpaper and turns a tap on it
 * into an engine action. onDraw rebuilds the drawable on every call, and its animator update
 * listener repaints the whole surface through drawBall once per animation frame. The touch fields
 * are shared across one gesture: ACTION_DOWN records the start, ACTION_MOVE decides whether it
 * became a drag, and ACTION_UP fires the tap and resets them.
 */
package com.calvevan.major.module.wallpaper.flowball

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.view.MotionEvent
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.ScreenUtils
import com.calvevan.major.base.utils.CommonApp
import com.calvevan.major.module.wallpaper.LiveWallpaperService
import unnamed.AbstractWallpaperStyle
import unnamed.AnimationLoader
import unnamed.DimenUtils
import unnamed.trackEvent

/**
 * 在动态壁纸底部居中绘制的lottie灵动球，点击后触发对应效果
 */
class WithDrawFlowBall : AbstractWallpaperStyle() {

    @JvmField
    var lottieDrawable: LottieDrawable? = null
    @JvmField
    var touchDownY = 0f
    @JvmField
    var hasMoved = false
    @JvmField
    var touchStartedOnBall = false
    @JvmField
    val bottomMargin: Int = DimenUtils.dp2px(82f)

    override fun getId(): String = ""

    override fun getName(): String = ""

    /**
     * Stops and releases the current animation; onDraw can create a new one later.
     */
    override fun remove() {
        lottieDrawable?.let {
            it.cancelAnimation()
            it.clearComposition()
            lottieDrawable = null
        }
    }

    /**
     * 手指点击的位置是否在灵动球内
     */
    fun isTouchOnBall(event: MotionEvent): Boolean {
        if (lottieDrawable == null) {
            return false
        }
        // Tests the same rectangle that drawing translates to, e.g. screen width 1080 and
        // intrinsic width 200 give x from 440 to 640. It is always false while the style is
        // disabled.
        return event.y >= ScreenUtils.getScreenHeight() - bottomMargin - lottieDrawable!!.intrinsicHeight &&
                event.y <= ScreenUtils.getScreenHeight() - bottomMargin &&
                event.x >= ScreenUtils.getScreenWidth() / 2f - lottieDrawable!!.intrinsicWidth / 2f &&
                event.x <= ScreenUtils.getScreenWidth() / 2f + lottieDrawable!!.intrinsicWidth / 2f && !isDisabled()
    }

    override fun onTouchEvent(event: MotionEvent, engine: LiveWallpaperService.LiveEngine) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                //手指按下，记录下当前Y值和是否在ball位置上
                touchDownY = event.y
                touchStartedOnBall = isTouchOnBall(event)
            }

            MotionEvent.ACTION_MOVE -> {
                //按下时在ball范围内，计算move移动距离，如果手指移动超过5dp，则不再视为点击
                if (touchStartedOnBall) {
                    // Only vertical movement from the down point counts, so a purely horizontal
                    // drag still ends as a tap.
                    var moveY = event.y - touchDownY
                    // Recomputed on each move event, so a finger that returns within 5dp of
                    // touchDownY clears the drag flag again.
                    hasMoved = true
                    if (Math.abs(moveY.toDouble()) < DimenUtils.dp2px(5f)) {
                        hasMoved = false
                        return
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                //如果手指抬起，仍在ball范围内，并且中途没有拖动过，则认为是点击ball
                if (isTouchOnBall(event) && !hasMoved) {
                    // The tap work is posted to the handler rather than run inside the touch
                    // callback.
                    handler.post {
                        trackEvent("", "", "")
                        reportBallClicked()
                        engine.switchTo(4, 0f)
                        engine.finishBallAnimation()
                    }
                }
                // Reset on every ACTION_UP, tap or not, so the next gesture starts clean.
                touchStartedOnBall = false
                hasMoved = false
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onDraw(canvas: Canvas, engine: LiveWallpaperService.LiveEngine) {
        // Each draw call discards the previous drawable first, so no older animator keeps
        // repainting the surface.
        if (lottieDrawable != null) {
            lottieDrawable?.cancelAnimation()
            lottieDrawable?.clearComposition()
            lottieDrawable = null
        }
        if (isDisabled()) {
            return
        }
        lottieDrawable = LottieDrawable()
        lottieDrawable?.apply {
            val surfaceViewTemplate = engine.surfaceViewTemplate
            enableMergePathsForKitKatAndAbove(true)
            callback = surfaceViewTemplate
            // Halving the scale also halves the intrinsic size that the placement and hit test
            // read.
            setScale(0.5f)
            //这里加载lottie文件
            setComposition(
                AnimationLoader.load(
                    CommonApp.app.context,
                    ""
                ).composition
            )

            // -1 repeats the animation indefinitely, keeping the update listener firing until
            // remove or the next onDraw cancels it.
            setRepeatCount(-1)
            addAnimatorUpdateListener {
                drawBall(engine, surfaceViewTemplate, this@WithDrawFlowBall, it)
            }
            // Paints one frame onto the given canvas before start() hands later frames to
            // drawBall.
            canvas.save()
            canvas.translate(
                ScreenUtils.getScreenWidth() / 2f - intrinsicWidth / 2f,
                ScreenUtils.getScreenHeight() - bottomMargin - intrinsicHeight.toFloat()
            )
            draw((canvas))
            canvas.restore()
            start()
        }
    }

    /**
     * 单独把lottie绘制迁到这里绘制
     */
    companion object {
        private fun drawBall(
            engine: LiveWallpaperService.LiveEngine,
            surfaceViewTemplate: LiveWallpaperService.LiveEngine.SurfaceViewTemplate,
            flowBall: WithDrawFlowBall,
            animator: ValueAnimator,
        ) {
            // Skips frames while the engine cannot draw or no surface holder exists.
            if (!engine.isReadyToDraw()) {
                return
            }
            val holder = surfaceViewTemplate.getmSurfaceHolder() ?: return
            try {
                val surfaceCanvas = holder.lockCanvas()
                // The wallpaper frame is painted first so the ball sits on top of a fresh
                // background each frame.
                engine.drawFrame(surfaceCanvas)

                //再绘制ball
                val ball = flowBall.lottieDrawable
                if (ball != null) {
                    surfaceCanvas.save()
                    surfaceCanvas.translate(
                        ScreenUtils.getScreenWidth() / 2f - ball.intrinsicWidth / 2f,
                        ScreenUtils.getScreenHeight() - flowBall.bottomMargin - ball.intrinsicHeight.toFloat()
                    )
                    ball.draw(surfaceCanvas)
                    surfaceCanvas.restore()
                }
                holder.unlockCanvasAndPost(surfaceCanvas)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
