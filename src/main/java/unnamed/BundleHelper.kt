/*
 * Copies one key-value pair into an Android Bundle by checking the value's runtime type and
 * calling the matching typed put method. Numbers, text, Char, Boolean, Serializable, Bundle,
 * Parcelable and primitive arrays each have a branch. Any other type throws
 * IllegalArgumentException, with the key and the value's class name in the message.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import kotlin.Pair

/**
 * Add a Pair into the given Bundle
 * @param bundle Bundle
 * @param pair Pair<String, Any>
 * @throws IllegalArgumentException for an unsupported value type
 */
@Throws(IllegalArgumentException::class)
fun putPairIntoBundle(bundle: Bundle, pair: Pair<String, Any>) {
    // The branches are tested from top to bottom and the first match wins, so a value that fits
    // several types goes to the earliest one. For example, a String is also a CharSequence, so it
    // is stored with putCharSequence.
    when (val pairValue = pair.second) {


        is Int ->
            bundle.putInt(pair.first, pairValue)

        is Long ->
            bundle.putLong(pair.first, pairValue)

        is CharSequence ->
            bundle.putCharSequence(pair.first, pairValue)

        is String ->
            bundle.putString(pair.first, pairValue)


        is Float ->
            bundle.putFloat(pair.first, pairValue)


        is Double ->
            bundle.putDouble(pair.first, pairValue)


        is Char ->
            bundle.putChar(pair.first, pairValue)


        is Short ->
            bundle.putShort(pair.first, pairValue)


        is Boolean ->
            bundle.putBoolean(pair.first, pairValue)


        is Serializable ->
            bundle.putSerializable(pair.first, pairValue)


        is Bundle ->
            bundle.putBundle(pair.first, pairValue)

        is Parcelable ->
            bundle.putParcelable(pair.first, pairValue)


        is IntArray ->
            bundle.putIntArray(pair.first, pairValue)


        is LongArray ->
            bundle.putLongArray(pair.first, pairValue)


        is FloatArray ->
            bundle.putFloatArray(pair.first, pairValue)


        is DoubleArray ->
            bundle.putDoubleArray(pair.first, pairValue)


        is CharArray ->
            bundle.putCharArray(pair.first, pairValue)


        is ShortArray ->
            bundle.putShortArray(pair.first, pairValue)


        is BooleanArray ->
            bundle.putBooleanArray(pair.first, pairValue)


        // unsupported value type
        else ->
            throw IllegalArgumentException("${StringDecoder.decode("")}${pair.first}${StringDecoder.decode("")}${pair.second.javaClass.name}")


    }
}
