/*
 * Declares one method, close, taking a cause and returning a boolean.
 */
package unnamed;

public interface CoroutineChannel<E> {
    boolean close(Throwable cause);
}
