/*
 * Declares a filter type whose nested Companion supplies one shared instance.
 */
package unnamed;

public interface DeclarationFilters {
    // Lets every declaration through.
    final class Companion implements DeclarationFilters {
        public static final Companion INSTANCE = new Companion();
    }
}
