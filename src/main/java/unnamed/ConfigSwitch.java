/*
 * Holds one static flag, false until setEnabled changes it, read by isEnabled.
 */
package unnamed;

/** The SDK's debug switch. */
public final class ConfigSwitch {

    private static boolean enabled;

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
