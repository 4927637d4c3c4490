/*
 * Wraps a fixed value of type T; each subclass resolves its TaggedValue from a Module.
 */
package unnamed;

public abstract class ConstantValue<T> {
    public final T value;

    public ConstantValue(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public abstract TaggedValue resolveType(Module module);
}
