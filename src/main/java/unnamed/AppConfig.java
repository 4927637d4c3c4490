/*
 * Holds one shared, eagerly created AppConfig instance; the class has no instance fields.
 */
package unnamed;

public final class AppConfig {
    public static final AppConfig instance = new AppConfig();
}
