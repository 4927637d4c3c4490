/*
 * Implements the particle emitter with an overlay view that fills the container. The builder calls
 * set the anchor view, the colour source, the count, the shape and the size range. animate then
 * makes the particles, attaches the overlay once, and redraws it on each animator frame. Each
 * particle is drawn at its start point plus its offset times its interpolated progress, and it
 * fades out as it goes. stop cancels the animator, clears the particles and removes the overlay.
 */
package unnamed

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import com.bullfrog.particle.animation.ParticleAnimation
import com.bullfrog.particle.particle.configuration.Shape
import kotlin.random.Random

/**
 * The particle emitter ViewFactory makes: draws the particles on a view laid over the container; each particle starts
 * at a point of the attached view, takes the bound view's colour there and flies outwards, fading, as the animator runs.
 */
class AdViewImpl(context: Context, private val container: ViewGroup) : ParticleEmitter {

    private class Particle(val x: Float, val y: Float, val dx: Float, val dy: Float, val radius: Float, val color: Int,
                           val interpolator: TimeInterpolator)

    private var anchor: View? = null
    private var source: View? = null
    private var count = 0
    private var shape = Shape.CIRCLE
    private var minSize = 1
    private var maxSize = 1
    private var particles: List<Particle> = emptyList()
    private var progress = 0f
    private var animator: Animator? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val canvasView = object : View(context) {
        override fun onDraw(canvas: Canvas) {
            for (p in particles) {
                val t = p.interpolator.getInterpolation(progress)
                paint.color = p.color
                // Alpha falls as progress rises: at t = 0.25 it is 191. coerceIn keeps it in range
                // when an interpolator overshoots.
                paint.alpha = ((1f - t) * 255).toInt().coerceIn(0, 255)
                when (shape) {
                    Shape.CIRCLE -> canvas.drawCircle(p.x + p.dx * t, p.y + p.dy * t, p.radius, paint)
                }
            }
        }
    }

    override fun attachTo(view: View): ParticleEmitter = apply { anchor = view }

    override fun setCount(count: Int): ParticleEmitter = apply { this.count = count }

    override fun bindTo(view: View): ParticleEmitter = apply { source = view }

    override fun setShape(shape: Shape): ParticleEmitter = apply { this.shape = shape }

    override fun setSizeRange(min: Int, max: Int): ParticleEmitter = apply {
        minSize = min
        maxSize = max
    }

    override fun animate(particleAnimation: ParticleAnimation): Animator {
        particles = createParticles(particleAnimation)
        if (canvasView.parent == null) {
            container.addView(canvasView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        val created = particleAnimation.animator()
        // Only a ValueAnimator reports a fraction. With any other animator, progress never changes
        // and the overlay is not redrawn.
        if (created is ValueAnimator) {
            created.addUpdateListener {
                progress = it.animatedFraction
                canvasView.invalidate()
            }
        }
        animator = created
        return created
    }

    override fun stop() {
        animator?.cancel()
        animator = null
        particles = emptyList()
        container.removeView(canvasView)
    }

    private fun createParticles(particleAnimation: ParticleAnimation): List<Particle> {
        val view = anchor ?: return emptyList()
        // Clamped to 1 so that Random.nextInt never gets a zero bound from a view that has not
        // been laid out yet.
        val width = view.width.coerceAtLeast(1)
        val height = view.height.coerceAtLeast(1)
        val picture = source?.let { snapshot(it) }
        val spot = IntArray(2)
        val origin = IntArray(2)
        view.getLocationInWindow(spot)
        container.getLocationInWindow(origin)
        // Both positions are in window coordinates, so subtracting them gives the anchor's offset
        // inside the container, where the overlay draws.
        val left = (spot[0] - origin[0]).toFloat()
        val top = (spot[1] - origin[1]).toFloat()
        return List(count) {
            val px = Random.nextInt(width)
            val py = Random.nextInt(height)
            // Gray is used when there is no bound view, when the bound view has no size, or when
            // the point lies outside its bitmap.
            val color = picture?.takeIf { px < it.width && py < it.height }?.getPixel(px, py) ?: Color.GRAY
            // Points move away from the centre by twice their distance from it, plus a jitter of
            // up to half the size. For example, with width 100 and px 80, dx is 60 plus a value
            // from -50 to 50.
            Particle(left + px, top + py,
                (px - width / 2f) * 2 + Random.nextInt(-width, width + 1) / 2f,
                (py - height / 2f) * 2 + Random.nextInt(-height, height + 1) / 2f,
                Random.nextInt(minSize, maxSize + 1).toFloat(), color, particleAnimation.interpolator())
        }
    }

    private fun snapshot(view: View): Bitmap? {
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
