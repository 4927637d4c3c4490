/*
 * Abstract Glide BitmapTransformation that adds no members, so concrete subclasses must implement
 * its transform and cache-key methods.
 */
package unnamed

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

abstract class AbstractBase : BitmapTransformation()
