/*
 * A callback that is handed one result of type T through onResult.
 */
package unnamed;

public interface Result2<T> {
    void onResult(T result);
}
