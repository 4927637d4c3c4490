/*
 * Wraps an Int as an unsigned 32-bit value. Its ordering comes from uintCompare, and its text form
 * reads the stored bits as unsigned.
 */
package unnamed

import kotlin.ExperimentalUnsignedTypes
import kotlin.SinceKotlin
import kotlin.WasExperimental
import kotlin.jvm.JvmInline

/**
 * An unsigned 32-bit integer.
 *
 * @constructor Creates a [UInt] with the specified [data].
 */
@SinceKotlin("1.5")
@Suppress("DEPRECATION")
@OptIn(ExperimentalUnsignedTypes::class)
@WasExperimental(ExperimentalUnsignedTypes::class)
@JvmInline
public value class UInt @PublishedApi internal constructor(private val data: Int) : Comparable<UInt>{

    override operator fun compareTo(other: UInt): Int = uintCompare(this.data, other.data)


    /**
     * Widening to Long and masking keeps only the low 32 bits, so stored data of -1 prints as
     * 4294967295 rather than -1.
     */
    override fun toString(): String = (this.data.toLong() and 0xFFFF_FFFFL).toString()

    companion object
}
