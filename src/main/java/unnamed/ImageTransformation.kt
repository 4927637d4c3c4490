package unnamed

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation

/** A transformation of a loaded image: Glide's bitmap transformation. */
typealias ImageTransformation = Transformation<Bitmap>
