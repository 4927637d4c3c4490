package com.bullfrog.particle.animation

import android.animation.Animator
import android.animation.TimeInterpolator

/**
 * How the particles move: the animator that drives them (its fraction is how far they have gone) and, for each
 * particle, the interpolator of its own progress.
 */
class ParticleAnimation(
    val animator: () -> Animator,
    val interpolator: () -> TimeInterpolator
) {
    companion object {
        fun 殒炧(animator: () -> Animator, interpolator: () -> TimeInterpolator): ParticleAnimation =
            ParticleAnimation(animator, interpolator)
    }
}
