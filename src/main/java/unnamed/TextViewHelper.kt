package unnamed

import android.view.View

/** Shows and hides views. */
object TextViewHelper {

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** Brings up a view of the result (the page's scan-to-result switch). */
    @JvmStatic
    fun adjustTopInset(view: View) = show(view)

    /** Takes away the scan's view (the page's scan-to-result switch). */
    @JvmStatic
    fun adjustRootTopInset(view: View) = hide(view)
}
