package unnamed

import com.xm.wifi.toolmodel.type.ItemState
import com.xm.wifi.toolmodel.type.ToolType

/** A tool of the tool list: its badge is the detail (a count or a word), its tip the extra line (none when empty). */
data class ToolItem(
    val type: ToolType,
    val title: String,
    val iconRes: Int,
    var detail: String,
    var extra: String,
    val summary: String,
    val caption: String,
    var state: ItemState
) {
    val badge: String
        get() = detail
    val tip: String
        get() = extra
}
