/*
 * Builder-style image load request: configuration calls return the request for chaining, and
 * into(view) ends the chain.
 */
package unnamed

import android.widget.ImageView

interface ImageRequest {
    fun load(model: Any?): ImageRequest
    fun placeholder(resId: Int): ImageRequest
    fun error(model: Any?): ImageRequest
    fun fallback(model: Any?): ImageRequest

    fun size(width: Int, height: Int): ImageRequest
    fun transform(transformation: ImageTransformation): ImageRequest
    fun into(view: ImageView)
}
