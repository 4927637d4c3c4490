package unnamed

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Shows the view. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Shows the view. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Hides the view, keeping its place. */
fun View.hide() {
    visibility = View.INVISIBLE
}

/** Hides the view and frees its place. */
fun View.gone() {
    visibility = View.GONE
}

/** Hides the group and everything in it. */
fun ViewGroup.hideAll() {
    for (i in 0 until childCount) {
        getChildAt(i).gone()
    }
    gone()
}

/** Sets the page's text in the Work Sans face; its font file is not in the tree, so the system sans-serif stands for it. */
fun View.setupWorkSans() {
    if (this is TextView) {
        typeface = Typeface.create("sans-serif", Typeface.NORMAL)
    } else if (this is ViewGroup) {
        for (i in 0 until childCount) {
            getChildAt(i).setupWorkSans()
        }
    }
}

/** Dark status-bar text on a light page (false) or light text (true). */
fun Activity.setStatusBarLightStyle(dark: Boolean) {
    StatusBarUtil.setLightStatusBar(this, dark)
}

/*
 * The tool pages switch from their scan to their result with these: the result's views come up, the scan's view
 * goes. Each page names the two steps in its own words.
 */

fun View.adaptView() = show()
fun View.adaptRoot() = gone()
fun View.adjustForStatusBar() = show()
fun View.adjustRootForStatusBar() = gone()
fun View.startAnimation() = show()
fun View.stopAnimation() = gone()
fun View.setupBackBtnOverlayImg() = show()
fun View.adjustFontSize() = gone()
