package com.bullfrog.particle.particle.configuration

/** The shape each particle is drawn in. */
enum class Shape {
    CIRCLE
}
