/*
 * Implements LoadListener while declaring no members of its own.
 */
package unnamed;

public final class NoOpLoadListener implements LoadListener {
}
