/*
 * A plain holder of the fields its Builder sets; build answers the same instance each time, so
 * setter calls after build still change an event already built.
 */
package unnamed;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;

/**
 * Stand-in for ByteDance UROI's ad event (com.bytedance.uroi, not served; named here without its package): the
 * builder members that UroiAdStatsManager calls, keeping what it is given.
 */
public class UroiAdEvent {
    public String adId;
    public UROIAdEnum.Operate operate;
    public UROIAdEnum.ADN adNetwork;
    public boolean show;
    public String placement;
    public String sdkVersion;
    public String hashedExtra;
    public UROIAdEnum.UnionType unionType;
    public String price;

    public static class Builder {
        private final UroiAdEvent event = new UroiAdEvent();

        public Builder setAdId(String adId) {
            event.adId = adId;
            return this;
        }

        public Builder setOperate(UROIAdEnum.Operate operate) {
            event.operate = operate;
            return this;
        }

        public Builder setAdNetwork(UROIAdEnum.ADN adNetwork) {
            event.adNetwork = adNetwork;
            return this;
        }

        public Builder setShow(boolean show) {
            event.show = show;
            return this;
        }

        public Builder setPlacement(String placement) {
            event.placement = placement;
            return this;
        }

        public Builder setSdkVersion(String sdkVersion) {
            event.sdkVersion = sdkVersion;
            return this;
        }

        public Builder setHashedExtra(String hashedExtra) {
            event.hashedExtra = hashedExtra;
            return this;
        }

        public Builder setUnionType(UROIAdEnum.UnionType unionType) {
            event.unionType = unionType;
            return this;
        }

        public Builder setPrice(String price) {
            event.price = price;
            return this;
        }

        public UroiAdEvent build() {
            return event;
        }
    }
}
