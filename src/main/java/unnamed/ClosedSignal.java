/*
 * Declares one method returning the throwable recorded as the close cause.
 */
package unnamed;

public interface ClosedSignal<E> {
    Throwable getCloseCause();
}
