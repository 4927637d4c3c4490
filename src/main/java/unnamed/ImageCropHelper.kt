/*
 * Prepares an ImageCropView by giving it the bitmap, an optional mask color and a starting crop
 * rectangle.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.ColorInt
import com.image.scanner.widget.imagecrop.view.ImageCropView

object ImageCropHelper {

    fun setupCropView(
        context: Context,
        currentBitmap: Bitmap,


        rect: Rect,

        @ColorInt maskColor: Int?,
        cropView: ImageCropView
    ) {
        // The image is set first, so the view already has its content when the crop rectangle is
        // applied below.
        cropView.setImageDrawable(BitmapDrawable(context.resources, currentBitmap))
        // A null value is passed through unchanged.
        cropView.setMaskColor(maskColor)

        cropView.setInitRect(rect)


    }


}
