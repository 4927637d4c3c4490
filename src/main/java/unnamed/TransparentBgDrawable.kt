/*
 * Fills its bounds with a bitmap resource tiled in both directions, drawn through one paint that
 * also carries the alpha and color filter set on the drawable.
 */
package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable

import com.image.scanner.R

class TransparentBgDrawable constructor(context: Context) : Drawable() {

    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.bg_shape_edit_transparent)
        // REPEAT tiles the bitmap from the canvas origin rather than from the bounds' corner. A
        // bounds left of 10 therefore starts mid-tile.
        val shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        paint.isDither = true
        paint.isAntiAlias = true
        paint.setShader(shader)
    }

    /**
     * The whole bounds rectangle is painted with the tiled shader.
     */
    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.drawRect(bounds, paint)
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        // Reports OPAQUE whatever alpha is set, so callers treat the drawable as fully covering
        // its bounds.
        return PixelFormat.OPAQUE
    }

}
