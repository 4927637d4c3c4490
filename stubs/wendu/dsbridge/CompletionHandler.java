package wendu.dsbridge;

/**
 * Stand-in for DSBridge's CompletionHandler (wendu.dsbridge, not served by a registry): how a JavaScript object's
 * asynchronous method answers the page: progress data any number of times, then one completion.
 */
public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
