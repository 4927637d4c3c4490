/*
 * Internal helpers that wrap primitives, marked @PublishedApi so public inline functions may call
 * them. Int, Double, Float and Long use the deprecated wrapper constructors, so each call returns
 * a new object.
 */
@file:Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")

package unnamed

import kotlin.PublishedApi
import kotlin.SinceKotlin

// Wraps a primitive value in its java.lang wrapper object.
@PublishedApi
@SinceKotlin("1.3")
internal fun boxInt(primitive: Int): java.lang.Integer = java.lang.Integer(primitive)

@PublishedApi
@SinceKotlin("1.3")
internal fun boxDouble(primitive: Double): java.lang.Double = java.lang.Double(primitive)

/**
 * valueOf returns the shared Boolean.TRUE or Boolean.FALSE instance rather than a new object.
 */
@PublishedApi
@SinceKotlin("1.3")
internal fun boxBoolean(primitive: Boolean): java.lang.Boolean = java.lang.Boolean.valueOf(primitive) as java.lang.Boolean

@PublishedApi
@SinceKotlin("1.3")
internal fun boxFloat(primitive: Float): java.lang.Float = java.lang.Float(primitive)

@PublishedApi
@SinceKotlin("1.3")
internal fun boxLong(primitive: Long): java.lang.Long = java.lang.Long(primitive)
