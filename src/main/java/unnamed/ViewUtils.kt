package unnamed

import android.graphics.Color
import android.view.View
import androidx.annotation.Size
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.noober.background.drawable.DrawableCreator
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

object ViewUtils {

/** Sets up the click event for [view] (see [setClickAction]). */
@JvmName("setViewClickAction")
fun setClickAction(view: View?, callback: Callback3<Unit>) = view.setClickAction(callback)

/**
 * view function: Set colored backgrounds for views.
 *
 * @param color Color string parsed by Color.parseColor, e.g. #ffffff.
 */
fun View.setSolidBackground(@Size(min = 1) color: String, corner1: String, corner2: String, corner3: String, corner4: String) {
    try {
        val drawable = DrawableCreator.Builder()
            .setCornersRadius(
                corner1.dpToPx(),
                corner2.dpToPx(),
                corner3.dpToPx(),
                corner4.dpToPx()
            )
            .setSolidColor(Color.parseColor(color))
            .build()
        background = drawable
    } catch (e: Exception) {
        StringDecoder.decode("") + e.message
    }
}

/**
 * view method ：设置视图为可见
 */
fun View?.showView() {
    if (this ==null || this.isVisible) return
    isVisible = true
}

/**
 * view function: Set the border background for the view.
 *
 * @param strokeColor Color string parsed by Color.parseColor, e.g. #ffffff.
 */
fun View.setStrokeBackground(@Size(min = 1) strokeColor: String, corner1: String, corner2: String, corner3: String, corner4: String, strokeWidth: String = StringDecoder.decode("")) {
    try {
        val drawable = DrawableCreator.Builder()
            .setCornersRadius(
                corner1.dpToPx(),
                corner2.dpToPx(),
                corner3.dpToPx(),
                corner4.dpToPx()
            )
            .setStrokeWidth(strokeWidth.dpToPx())
            .setStrokeColor(Color.parseColor(strokeColor))
            .build()
        background = drawable
    } catch (e: Exception) {
        StringDecoder.decode("") + e.message
    }
}

/**
 *  view method: Invoke the callback when the view is clicked and track the click.
 */
@SensorsDataInstrumented
fun Callback3<Unit>.invokeOnClick(view: View) {
    invoke()
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
}

/**
 * view function: Set the gradient background for the view.
 *
 * @param startColor Color string parsed by Color.parseColor, e.g. #ffffff.
 * @param endColor Color string parsed by Color.parseColor, e.g. #ffffff.
 */
fun View.setGradientBackground(@Size(min = 1) startColor: String, @Size(min = 1) endColor: String, corner1: String, corner2: String, corner3: String, corner4: String, strokeWidth: String = StringDecoder.decode("")) {
    try {
        val drawable = DrawableCreator.Builder()
            .setCornersRadius(
                corner1.dpToPx(),
                corner2.dpToPx(),
                corner3.dpToPx(),
                corner4.dpToPx()
            )
            .setStrokeWidth(strokeWidth.dpToPx())
            .setGradientColor(Color.parseColor(startColor), Color.parseColor(endColor))
            .build()
        background = drawable
    } catch (e: Exception) {
        StringDecoder.decode("") + e.message
    }
}

/**
 * view method ：设置视图为隐藏
 */
fun View?.hideView() {
    if (this ==null || this.isGone) return
    isGone = true
}

/**
 * view method: Set up the click event for the view.
 */
fun <T : View?> T.setClickAction(callback: Callback3<Unit>) {
    this?.setOnClickListener { callback.invokeOnClick(it) }
}
}
