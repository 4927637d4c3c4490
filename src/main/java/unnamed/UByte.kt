package unnamed

import kotlin.ExperimentalUnsignedTypes
import kotlin.SinceKotlin
import kotlin.WasExperimental
import kotlin.jvm.JvmInline

/**
 * An unsigned byte, stored in one byte with two's-complement binary representation.
 *
 * @constructor Creates a [UByte] with the specified [data].
 */
@SinceKotlin("1.5")
@Suppress("DEPRECATION")
@OptIn(ExperimentalUnsignedTypes::class)
@WasExperimental(ExperimentalUnsignedTypes::class)
@JvmInline
public value class UByte @PublishedApi internal constructor(private val data: Byte) : Comparable<UByte> {


    public override operator fun compareTo(other: UByte): Int =
        (this.data.toInt() and 0xFF).compareTo(other.data.toInt() and 0xFF)


    public override fun toString(): String = (data.toInt() and 0xFF).toString()


    companion object
}
