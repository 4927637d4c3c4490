package unnamed

import android.view.View
import android.widget.TextView

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/** The event dialog's delete button while an event is being added: there is nothing to delete, it only cancels. */
fun TextView.morphSave() {
    text = "取消"
}
