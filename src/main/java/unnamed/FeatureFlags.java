package unnamed;

/** Whether the ad positions' feature switch is on (nothing turns it on in this app). */
public final class FeatureFlags {
    public static boolean enabled;
}
