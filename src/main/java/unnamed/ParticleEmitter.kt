package unnamed

import android.animation.Animator
import android.view.View
import com.bullfrog.particle.animation.ParticleAnimation
import com.bullfrog.particle.particle.configuration.Shape

/** Bursts a view into particles: set it up in a chain, then animate() gives the animator to start. */
interface ParticleEmitter {
    /** The view the particles start from (they fill its bounds). */
    fun attachTo(view: View): ParticleEmitter

    fun setCount(count: Int): ParticleEmitter

    /** The view whose picture gives the particles their colours. */
    fun bindTo(view: View): ParticleEmitter

    fun setShape(shape: Shape): ParticleEmitter

    /** The particles' radius range, in pixels. */
    fun setSizeRange(min: Int, max: Int): ParticleEmitter

    fun animate(particleAnimation: ParticleAnimation): Animator

    /** Ends the animation and takes the particles away. */
    fun stop()
}
