/*
 * Models a closed Int range with step 1, using IntProgression for first and last and adding value
 * equality and an inclusive bounds check.
 */
package unnamed

class IntRange2(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1), ClosedRange<Int> {
    companion object {
        /**
         * An empty range of values of type Int.
         */
        val EMPTY = IntRange2(1, 0)
    }

    override val start: Int get() = first
    override val endInclusive: Int get() = last

    /**
     * Every empty range equals every other empty one whatever its bounds, and hashCode returns -1
     * for all of them so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean =
            other is IntRange2 && (isEmpty() && other.isEmpty() ||
                    first == other.first && last == other.last)

    override fun hashCode(): Int =
            if (isEmpty()) -1 else (31 * first + last)

    override fun isEmpty(): Boolean = first > last

    override fun toString(): String = "$first..$last"

    fun isInRange(value: Int): Boolean {
        return value >= start && value <= endInclusive;
    }
}
