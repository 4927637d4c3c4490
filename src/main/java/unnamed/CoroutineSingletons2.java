/*
 * Holds one shared marker, SUSPENDED, which Continuation2.tryResume returns by default.
 */
package unnamed;

public final class CoroutineSingletons2 {
    public static final RehashMarker SUSPENDED = new RehashMarker("SUSPENDED");
}
