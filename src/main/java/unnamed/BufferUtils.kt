/*
 * Returns a new zero-filled FloatArray of the given length; a negative size throws.
 */
package unnamed

object BufferUtils {
    @JvmStatic
    fun createFloatArray(size: Int): FloatArray = FloatArray(size)
}
