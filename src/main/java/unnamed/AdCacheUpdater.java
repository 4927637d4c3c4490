package unnamed;

/** Keeps the ad positions' shared settings that the ad caches follow, as last applied. */
public final class AdCacheUpdater {

    static volatile PositionConfigGroup config;

    public static void update(PositionConfigGroup group) {
        config = group;
    }
}
