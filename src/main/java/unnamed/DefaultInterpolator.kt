package unnamed

import android.animation.TimeInterpolator

/** A particle's default motion: it moves out at an even pace. */
class DefaultInterpolator : TimeInterpolator {
    override fun getInterpolation(input: Float): Float = input
}
