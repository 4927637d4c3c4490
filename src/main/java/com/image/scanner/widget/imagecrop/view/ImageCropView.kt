/*
 * Draws the image as usual, then one path over it: the whole view plus the crop rectangle, filled
 * under the even-odd rule. Only the area between the two rectangles gets maskPaint.
 */
package com.image.scanner.widget.imagecrop.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image with a crop rectangle: outside the rectangle the image is covered by the mask colour. */
class ImageCropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var cropRect: Rect? = null

    fun setMaskColor(color: Int?) {
        // Null restores a default colour; until this is first called, the paint keeps Paint's
        // default opaque black.
        maskPaint.color = color ?: 0x99000000.toInt()
        invalidate()
    }

    fun setInitRect(rect: Rect) {
        // The rect is stored as a copy, so later edits to the caller's Rect do not move the crop.
        cropRect = Rect(rect)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rect = cropRect ?: return
        val mask = Path().apply {
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            addRect(RectF(rect), Path.Direction.CW)
        }
        canvas.drawPath(mask, maskPaint)
    }
}
