/*
 * Declares one query: whether the response is in guide mode.
 */
package unnamed;

public interface AdResponse2<T> {
    boolean isGuideMode();
}
