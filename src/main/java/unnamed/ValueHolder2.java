package unnamed;

public interface ValueHolder2<T> {
}
