/*
 * A single-method callback that delivers one result of type T.
 */
package unnamed;

/**
 * 通用回调接口
 */
public interface ResultCallback2<T> {
    void onResult(T result);
}
