/*
 * Runs a lifecycle service that shows a draggable overlay window with clock text, toggled by
 * ViewModleMain.showState. onCreate starts observing: true calls showFloatWindow and false calls
 * hideFloatWindow. showFloatWindow first removes any attached view. It then builds overlay
 * parameters, inflates the layout, wires the close and touch handlers, adds the view, and fills
 * the child views from ClockSettings. The view references stay set after hiding, and
 * hideFloatWindow checks the window token so it removes only a view that is still attached.
 */
package com.dalvebex.service

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService

import com.telsavia.ephem.R

import java.util.Timer

import unnamed.ClockSettings
import unnamed.FloatViewTouchListener

/**
 * 浮动时钟服务
 */
class FlowClockWindowService : LifecycleService() {
    private var windowManager: WindowManager? = null
    private var floatView: View? = null
    private var timer: Timer? = null

    /**
     * The child views are null until showFloatWindow looks them up, so updateContent does nothing
     * to them before then.
     */
    private var timeTitleView: TextView? = null
    private var totalView: TextView? = null
    private var unitView: TextView? = null
    private var timeView: TextView? = null
    private var clockLayout: ConstraintLayout? = null
    private var dayView: TextView? = null

    override fun onCreate() {
        super.onCreate()
        observeViewModel()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showFloatWindow() {
        // Repeated true emissions would otherwise stack a second overlay on top of the first.
        hideFloatWindow()
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager?.defaultDisplay?.getMetrics(metrics)
        // 设置LayoutParam
        val params = WindowManager.LayoutParams()
        // API 26 and later require TYPE_APPLICATION_OVERLAY, and older versions use TYPE_PHONE.
        params.type = if (Build.VERSION.SDK_INT >= 26) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE
        params.format = PixelFormat.RGBA_8888
        // The overlay never takes key focus, and touches outside its bounds pass to the windows
        // behind it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.TOP or Gravity.END
        // 初始化float_view
        val inflater = LayoutInflater.from(this)
        // With a null root, the view's size and position come only from the params given to
        // addView.
        floatView = inflater.inflate(R.layout.link_layout_float_clock, null)
        windowManager?.run {
            floatView?.findViewById<View>(R.id.iv_close)?.setOnClickListener {
                hideFloatWindow()
            }
            // The listener gets the same params object and window manager that addView uses.
            floatView?.setOnTouchListener(FloatViewTouchListener(params, this@run))
            addView(floatView, params)

            timeTitleView = floatView?.findViewById(R.id.tv_time_title)
            totalView = floatView?.findViewById(R.id.tv_total)
            timeView = floatView?.findViewById(R.id.tv_time)
            clockLayout = floatView?.findViewById(R.id.cl_clock)
            dayView = floatView?.findViewById(R.id.tv_day)
            unitView = floatView?.findViewById(R.id.tv_unit)
            updateContent()
        }
    }

    private fun updateContent() {
        timeTitleView?.text = ClockSettings.spaceSize
        totalView?.text = ClockSettings.timeFormat
        timeView?.text = ClockSettings.dateFormat
        // For example, a title containing "距离" gets the unit "还有", and any other title gets "已".
        if (ClockSettings.spaceSize.contains("距离")) {
            unitView?.text = "还有"
        } else {
            unitView?.text = "已"
        }
        timeTitleView?.setTextColor(ClockSettings.textColor)
        timeView?.setTextColor(ClockSettings.textColor)
        totalView?.setTextColor(ClockSettings.textColor)
        dayView?.setTextColor(ClockSettings.textColor)

        // A highlight of TRANSPARENT or -2 counts as unset. The else branch then uses dividerColor
        // as a drawable resource and forces the title and time text white, overriding textColor
        // set above.
        if (ClockSettings.highlightColor != Color.TRANSPARENT && ClockSettings.highlightColor != -2) {
            clockLayout?.background = null
            clockLayout?.setBackgroundColor(ClockSettings.highlightColor)
        } else {
            clockLayout?.background = null
            clockLayout?.setBackgroundColor(Color.TRANSPARENT)
            clockLayout?.background = ContextCompat.getDrawable(this, ClockSettings.dividerColor)
            timeTitleView?.setTextColor(Color.WHITE)
            timeView?.setTextColor(Color.WHITE)
        }
    }

    private fun hideFloatWindow() {
        // A null token means the view is not attached, so there is nothing to remove.
        if (floatView == null || floatView?.windowToken == null) {
            return
        }
        if (windowManager == null) {
            return
        }
        timer?.cancel()
        windowManager?.run {
            removeView(floatView)
        }
    }

    private fun observeViewModel() {
        // The observer is bound to the service's lifecycle, so it stops when the service is
        // destroyed.
        ViewModleMain.showState.observe(this) { isShow ->
            if (isShow) {
                showFloatWindow()
            } else {
                hideFloatWindow()
            }
        }
    }

    companion object {

    }

    override fun onDestroy() {
        // Removing the overlay before super keeps the window from outliving the service.
        hideFloatWindow()
        super.onDestroy()
    }
}
