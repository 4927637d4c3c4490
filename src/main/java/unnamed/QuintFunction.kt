package unnamed

/**
 * Represents a function with five arguments.
 *
 * @param <P1> the first argument type
 * @param <P2> the second argument type
 * @param <P3> the third argument type
 * @param <P4> the fourth argument type
 * @param <P5> the fifth argument type
 * @param <R> the result type
 */
interface QuintFunction<P1, P2, P3, P4, P5, R>
    : Function<R> {

    /**
     * Applies this function to the given arguments.
     *
     * @param p1 the first argument
     * @param p2 the second argument
     * @param p3 the third argument
     * @param p4 the fourth argument
     * @param p5 the fifth argument
     * @return the function result
     */
    fun invoke(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5): R
}
