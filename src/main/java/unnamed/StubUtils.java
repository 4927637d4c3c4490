package unnamed;

public final class StubUtils {

    /**
     * 空实现，不执行任何操作。
     *
     * @param adConfig 广告配置对象
     * @param enabled  是否启用
     */
    public static void setEnabled(AdConfigHolder.AdConfig adConfig, boolean enabled) {
        // 空操作
    }
}
