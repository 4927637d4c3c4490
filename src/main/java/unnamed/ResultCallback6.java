package unnamed;

/** Given a result. */
public interface ResultCallback6<T> {
    void onResult(T result);
}
