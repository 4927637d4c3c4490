package unnamed

import android.widget.TextView

/** The event dialog's delete button while an event is being added: there is nothing to delete, it only cancels. */
fun TextView.morphSave() {
    text = "取消"
}
