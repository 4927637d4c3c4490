/*
 * Converts this Long from sourceUnit to targetUnit through TimeUnit.convert, which truncates: 1500
 * milliseconds becomes 1 second.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.time.DurationUnit

@SinceKotlin("1.5")
fun Long.convert2(sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
    targetUnit.timeUnit.convert(this, sourceUnit.timeUnit)
