package unnamed

import kotlin.SinceKotlin

/**
 * Parses the string as an [Int] number and returns the result
 * or null if the string is not a valid representation of a number.
 *
 * @param radix the base to use for conversion.
 */
@SinceKotlin("1.1")
public fun String.toIntOrNull(radix: Int): Int? {
    checkRadix(radix)

    val length = this.length
    if (length == 0) return null

    var index = 0
    var isNegative = false
    val firstChar = this[index]
    val limit: Int
    if (firstChar < '0') { // Possible leading "+" or "-"
        if (length == 1) return null
        index = 1
        if (firstChar == '-') {
            isNegative = true
            limit = Int.MIN_VALUE
        }
        else if (firstChar != '+')
            return null
        else
            limit = -Int.MAX_VALUE
    } else {
        limit = -Int.MAX_VALUE
    }

    val limitForMaxRadix = (-Int.MAX_VALUE) / 36
    var limitBeforeMul = limitForMaxRadix

    var result = 0
    while (index < length) {
        val digit = digitOf(this[index++], radix)
        if (digit < 0) return null
        if (result < limitBeforeMul) {
            if (limitBeforeMul != limitForMaxRadix)
                return null
            limitBeforeMul = (limit / radix).let { maxOfBeforeMul ->
                if (result < maxOfBeforeMul)
                    return null
                maxOfBeforeMul
            }
        }

        result *= radix
        if (result < limit + digit)
            return null
        result -= digit
    }

    return if (isNegative)
        result
    else
        -result
}

/**
 * Parses the string as a signed [Int] number and returns the result
 * or null if the string is not a valid representation of a number.
 */
@SinceKotlin("1.1")
public fun String.toIntOrNull(): Int? = toIntOrNull(radix = 10)

/**
 * Parses the string as a signed [Long] number and returns the result
 * or null if the string is not a valid representation of a number.
 */
@SinceKotlin("1.1")
public fun String.toLongOrNull(): Long? = toLongOrNull(radix = 10)

/**
 * Parses the string as a [Long] number and returns the result
 * or null if the string is not a valid representation of a number.
 *
 * @param radix the base to use for conversion.
 */
@SinceKotlin("1.1")
public fun String.toLongOrNull(radix: Int): Long? {
    checkRadix(radix)

    val length = this.length
    if (length == 0) return null

    var index = 0
    var isNegative = false
    val firstChar = this[index]
    val limit: Long
    if (firstChar < '0') { // Possible leading "+" or "-"
        if (length == 1) return null
        index = 1
        if (firstChar == '-') {
            isNegative = true
            limit = Long.MIN_VALUE
        }
        else if (firstChar != '+')
            return null
        else
            limit = -Long.MAX_VALUE
    } else {
        limit = -Long.MAX_VALUE
    }

    val limitForMaxRadix = (-Long.MAX_VALUE) / 36
    var limitBeforeMul = limitForMaxRadix

    var result: Long = 0
    while (index < length) {
        val digit = digitOf(this[index++], radix)
        if (digit < 0) return null
        if (result < limitBeforeMul) {
            if (limitBeforeMul != limitForMaxRadix)
                return null
            limitBeforeMul = (limit / radix).let { maxOfBeforeMul ->
                if (result < maxOfBeforeMul)
                    return null
                maxOfBeforeMul
            }
        }

        result *= radix
        if (result < limit + digit)
            return null
        result -= digit
    }

    return if (isNegative)
        result
    else
        -result
}
