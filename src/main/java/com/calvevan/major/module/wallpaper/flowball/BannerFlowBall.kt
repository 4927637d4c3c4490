/*
 * Wallpaper layer that draws a banner image near the bottom of the screen and turns a tap on it
 * into a click. The init block sets the banner rectangle once from the screen size, and onDraw
 * paints the bitmap into it unless the layer is hidden. onTouchEvent follows each gesture from
 * down through move to up, using touchDown and moved to tell a tap from a drag. On a tap it posts
 * the click work to the main handler, which then updates an engine layer and redraws.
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
import kotlin.math.abs

class BannerFlowBall : AbstractWallpaperStyle() {

    val bounds = Rect()

    var width = DimenUtils.dpToPx(300f).toInt()
    var height = DimenUtils.dpToPx(52f)

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var touchDown: Boolean = false
    var moved = false
    var touchStartY = 0f

    /**
     * The banner spans the screen width minus 16dp on each side, its height is 21% of that width,
     * and its bottom edge sits 108dp above the screen bottom. For example, a 1080px-wide screen
     * where 16dp is 48px gives a width of 984 and a height of 206. These values replace the
     * initial width and height.
     */
    init {
        bounds.left = DimenUtils.dpToPx(16f).toInt()
        bounds.right = ScreenUtils.getScreenWidth() - DimenUtils.dpToPx(16f).toInt()
        width = ScreenUtils.getScreenWidth() - DimenUtils.dpToPx(16f).toInt() * 2
        height = (width * 0.21).toInt()
        bounds.top = ScreenUtils.getScreenHeight() - DimenUtils.dpToPx(108f).toInt() - height
        bounds.bottom = bounds.top + height
    }

    /**
     * Loads the bitmap at the banner's size on every call and draws it at the rectangle's top-left
     * corner.
     */
    fun drawBanner(canvas: Canvas) {
        CommonApp.instance.application.resources.let {
            val bitmap = BitmapLoader.loadBitmap(
                it,
                R.drawable.icon_wallpaper_flow_banner,
                width,
                height
            )
            val left = bounds.left.toFloat()
            val top = bounds.top.toFloat()
            canvas.drawBitmap(bitmap, left, top, paint)
        }
    }

    /**
     * Edges count as inside, and a hidden banner never reports a hit.
     */
    fun isTouchInBounds(event: MotionEvent): Boolean {
        return !isHidden() && event.y in (bounds.top.toFloat())..(bounds.bottom.toFloat()) &&
                event.x in (bounds.left.toFloat())..(bounds.right.toFloat())
    }

    override fun onTouchEvent(event: MotionEvent, engine: LiveWallpaperService.LiveEngine) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY = event.y
                // Drag tracking applies only to a gesture that starts inside the banner.
                touchDown = isTouchInBounds(event)
            }

            MotionEvent.ACTION_MOVE -> {
                if (touchDown) {
                    val deltaY = event.y - touchStartY
                    // 手指移动足够的距离，我们认为是在拖动而不是轻轻触摸
                    moved = true
                    // The distance is measured from the down position, so moving back within 5dp
                    // clears moved again.
                    if (abs(deltaY.toDouble()) < DimenUtils.dpToPx(5f)) {
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                        moved = false
                        return
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                // A release inside the banner with no drag beyond 5dp counts as a click.
                if (isTouchInBounds(event) && !moved) {
                    mainHandler.post {
                        trackEvent(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                        onFlowBallClick()
                        engine.updateLayer(2, 0f)
                        engine.redraw()
                    }
                }
                // Both flags are reset so the next gesture starts fresh.
                touchDown = false
                moved = false
            }
        }
    }

    override fun onDraw(canvas: Canvas, engine: LiveWallpaperService.LiveEngine) {
        if (!isHidden()) {
            drawBanner(canvas)
        }
    }

    override fun getLayerTag(): String = StringDecoder.decode("")

    override fun getLayerTitle(): String = StringDecoder.decode("")

    override fun remove() {
    }
}
