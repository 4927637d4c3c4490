package unnamed

/**
 * A two-arg function that accepts arguments of 2 different types.
 */
interface BiFunction<A, B,R>:Function<R> {
   operator fun invoke(input: A, data: B): R
}
