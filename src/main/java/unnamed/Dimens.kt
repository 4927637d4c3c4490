package unnamed

import android.content.res.Resources
import android.util.TypedValue

/** This text, a number of dp, in pixels of the device's screen. */
fun String.dpToPx(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics)
