package com.calvevan.major.module.wallpaper

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.service.wallpaper.WallpaperService
import android.view.MotionEvent
import android.view.SurfaceHolder
import com.calvevan.major.module.wallpaper.flowball.FlowBallController
import unnamed.LiveWallpaperGuide

/** The app's live wallpaper: the user's former wallpaper with the flow ball drawn over it. */
class LiveWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = LiveEngine()

    inner class LiveEngine : Engine() {

        val surfaceViewTemplate = SurfaceViewTemplate()

        private val controller = FlowBallController()

        private var visible = false

        /** The surface the engine draws on; the Lottie balls draw their frames on it themselves. */
        inner class SurfaceViewTemplate : Drawable.Callback {
            var holder: SurfaceHolder? = null

            fun getmSurfaceHolder(): SurfaceHolder? = holder

            override fun invalidateDrawable(who: Drawable) {}

            override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {}

            override fun unscheduleDrawable(who: Drawable, what: Runnable) {}
        }

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            setTouchEventsEnabled(true)
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            surfaceViewTemplate.holder = holder
        }

        override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            super.onSurfaceChanged(holder, format, width, height)
            surfaceViewTemplate.holder = holder
            redraw()
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            visible = false
            surfaceViewTemplate.holder = null
            super.onSurfaceDestroyed(holder)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            this.visible = visible
            if (visible) {
                redraw()
            }
        }

        override fun onTouchEvent(event: MotionEvent) {
            controller.onTouchEvent(event, this)
        }

        fun isShowing(): Boolean = visible && surfaceViewTemplate.holder != null

        fun isReadyToDraw(): Boolean = isShowing()

        /** Draws the wallpaper and the flow ball of the moment. */
        fun redraw() {
            val holder = surfaceViewTemplate.holder ?: return
            if (!visible) return
            val canvas = holder.lockCanvas() ?: return
            try {
                drawFrame(canvas)
                controller.onDraw(canvas, this)
            } finally {
                holder.unlockCanvasAndPost(canvas)
            }
        }

        fun refresh() = redraw()

        fun notifyChanged() = redraw()

        fun finishBallAnimation() = redraw()

        /** The picture under the ball: the user's former wallpaper, that the guide kept. */
        fun drawFrame(canvas: Canvas) {
            val guide = LiveWallpaperGuide.getInstance()
            if (guide.wallpaperBitmap == null) {
                guide.saveWallpaperToFile(applicationContext)
            }
            canvas.drawColor(Color.BLACK)
            guide.wallpaperBitmap?.let { canvas.drawBitmap(it, null, Rect(0, 0, canvas.width, canvas.height), null) }
        }

        fun drawContent(canvas: Canvas) = drawFrame(canvas)

        /** A ball of the given kind was tapped: the app opens with it. */
        fun setState(ballType: Int, offset: Float) {
            val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(EXTRA_FLOW_BALL, ballType)
            startActivity(intent)
        }

        fun updateLayer(ballType: Int, offset: Float) = setState(ballType, offset)

        fun changeStyle(ballType: Int, offset: Float) = setState(ballType, offset)

        fun switchTo(ballType: Int, offset: Float) = setState(ballType, offset)
    }

    companion object {
        /** The kind of the tapped flow ball, in the intent that opens the app. */
        const val EXTRA_FLOW_BALL = "flow_ball"
    }
}
