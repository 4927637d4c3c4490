/*
 * A mutable closed range of doubles in which all empty ranges compare equal and share one hash
 * code.
 */
package unnamed

class DoubleRange(override var start: Double, override var endInclusive: Double) :
    ClosedRange<Double> {

    override fun equals(other: Any?): Boolean {
        if (other is DoubleRange) {
            // For example 3.0..1.0 equals 5.0..2.0 because both are empty.
            return if (this.isEmpty() && other.isEmpty()) true else (start == other.start
                    && endInclusive == other.endInclusive)
        }
        return false
    }

    override fun hashCode(): Int {
        // Empty ranges hash to -1 so the hash agrees with equals.
        return if (this.isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()
    }

    override fun toString(): String = "$start..$endInclusive"

    // Primitive comparison, so a NaN bound makes the range empty.
    override fun isEmpty(): Boolean = !(start <= endInclusive)
}
