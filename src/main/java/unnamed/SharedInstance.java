/*
 * Exposes one eagerly created shared instance through the static INSTANCE field.
 */
package unnamed;

public final class SharedInstance implements BaseSingleton {

    public static final SharedInstance INSTANCE = new SharedInstance();
}
