package unnamed;

import java.util.function.Function;

/** A value that may be missing, mapped on only when it is there. */
public final class ScanResultHolder<T> {

    private final T value;

    private ScanResultHolder(T value) {
        this.value = value;
    }

    public static <T> ScanResultHolder<T> wrap(T value) {
        return new ScanResultHolder<>(value);
    }

    public <R> ScanResultHolder<R> map(Function<T, R> mapper) {
        return new ScanResultHolder<>(value == null ? null : mapper.apply(value));
    }

    public T get() {
        return value;
    }
}
