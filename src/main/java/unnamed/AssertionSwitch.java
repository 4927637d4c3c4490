/*
 * Reports whether assertions are enabled for this class, as the runtime would set them.
 */
package unnamed;

public final class AssertionSwitch {
    public static boolean isEnabled() {
        return AssertionSwitch.class.desiredAssertionStatus();
    }
}
