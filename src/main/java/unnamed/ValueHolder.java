package unnamed;

public interface ValueHolder<T> {
}
