package unnamed

import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

/**
 * Drags a floating window with the finger, by moving its layout params. The window sits at TOP|END,
 * so its x counts leftwards from the right edge.
 */
class FloatViewTouchListener(
    private val params: WindowManager.LayoutParams,
    private val windowManager: WindowManager
) : View.OnTouchListener {

    private var downX = 0f
    private var downY = 0f
    private var startX = 0
    private var startY = 0

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                startX = params.x
                startY = params.y
            }
            MotionEvent.ACTION_MOVE -> {
                params.x = startX - (event.rawX - downX).toInt()
                params.y = startY + (event.rawY - downY).toInt()
                windowManager.updateViewLayout(view, params)
            }
        }
        return true
    }
}
