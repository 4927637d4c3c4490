package unnamed;

/**
 * The answer of a request: its data, or the failure's message.
 */
public interface ResultCallback7<T> {
    void onSuccess(T data);

    void onFail(String errorMessage);
}
