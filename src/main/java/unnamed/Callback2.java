package unnamed;

/** The result of a request: its data, or the error message. */
public interface Callback2<T> {
    void onSuccess(T data);

    void onError(String errMsg);
}
