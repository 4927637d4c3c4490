/*
 * Abstract base with one subclass, Defaults, shared through its single INSTANCE.
 */
package unnamed;

public abstract class ConfigKeys {
    public static final class Defaults extends ConfigKeys {
        public static final Defaults INSTANCE = new Defaults();
    }
}
