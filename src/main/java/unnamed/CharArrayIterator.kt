/*
 * Iterates a char array by a public index, with reads past the end raising NoSuchElementException.
 */
package unnamed

import java.util.NoSuchElementException

class CharArrayIterator(
    @JvmField val array: CharArray
) : CharIterator() {
    @JvmField
    var index = 0

    override fun hasNext() = index < array.size
    override fun nextChar(): Char {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the failed post-increment so index stays at array.size.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
