package unnamed

import android.widget.ImageView
import com.blizzard.tool.image.api.ImageApiBuilder

/**
 * Configures an image request with [block] and loads it into this view.
 */
inline fun ImageView.load(block: ImageApiBuilder.() -> Unit) {
    ImageApiBuilder().apply(block).build().into(this)
}
