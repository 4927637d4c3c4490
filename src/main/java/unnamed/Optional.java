package unnamed;

/**
 * Lightweight Optional implementation.
 *
 * @param <T> the type of value
 */
public class Optional<T> {

    public static final Optional<?> EMPTY = new Optional<>();

    /**
     * If an object is present, invoke the specified consumer with the object,
     * otherwise run the alternative runnable.
     *
     * @param action the consumer to be executed, if an object is present
     * @param alt the runnable to be executed, if no object is present
     * @throws NullPointerException if an object is present and {@code action} is {@code null},
     * or no object is present and {@code alt} is {@code null}
     */
    public void ifPresentOrElse(ValueConsumer<? super T> action, Runnable alt) {
        if (value != null) {
            action.accept(value);
        } else {
            alt.run();
        }
    }

    public final T value;

    /**
     * Constructs an instance with the described value.
     *
     * @param value the value to describe
     */
    public Optional(T value) {
        this.value = NullSafeObjects.requireNonNull(value);
    }

    /**
     * Constructs an empty instance.
     */
    public Optional() {
        this.value = null;
    }


    /**
     * Returns an {@code Optional} with the specified value.
     *
     * @param <T>   the class of the value
     * @param value the value to be present
     * @return an {@code Optional} with the value present
     */
    public static <T> Optional<T> of(T value) {
        return new Optional<>(value);
    }

    /**
     * Returns an {@code Optional} describing the specified value, if non-null,
     * otherwise returns an empty {@code Optional}.
     *
     * @param <T>   the class of the value
     * @param value the possibly-null value to describe
     * @return an {@code Optional} with a present value if the specified value
     * is non-null, otherwise an empty {@code Optional}
     */
    public static <T> Optional<T> ofNullable(T value) {
        return value == null ? empty() : of(value);
    }

    /**
     * Returns the shared empty {@code Optional} instance.
     *
     * @param <T> Type of the non-existent value
     * @return an empty {@code Optional}
     */
    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        final Optional<T> t = (Optional<T>) EMPTY;
        return t;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Optional)) {
            return false;
        }

        Optional<?> other = (Optional<?>) obj;
        return NullSafeObjects.equal(value, other.value);
    }

    @Override
    public int hashCode() {
        return NullSafeObjects.hash(value);
    }

    @Override
    public String toString() {
        return value != null
                ? String.format("Optional[%s]", value)
                : "Optional.empty";
    }
}
