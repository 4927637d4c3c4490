/*
 * Eagerly created shared BaseSingleton object exposed as INSTANCE; the class declares no other
 * members.
 */
package unnamed;

public final class SharedInstance2 implements BaseSingleton {
    public static final SharedInstance2 INSTANCE = new SharedInstance2();
}
