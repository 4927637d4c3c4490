/*
 * Declares resumeWith, which receives a result typed only as Object.
 */
package unnamed;

public interface Resumable {
    void resumeWith(Object result);
}
