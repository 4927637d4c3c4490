package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** One ad that can be shown: a cached loader, or the ad info of a loaded position (with its kind and type). */
public class AdCandidate2 {
    public AdLoader loader;
    public NativeAdInfo adInfo;
    public int kind;
    public int adPositionType;

    public AdCandidate2(AdLoader loader) {
        this.loader = loader;
    }

    public AdCandidate2(NativeAdInfo adInfo, int kind, int adPositionType) {
        this.adInfo = adInfo;
        this.kind = kind;
        this.adPositionType = adPositionType;
    }

    public double getEcpm() {
        return loader != null ? loader.getEcpm() : 0;
    }
}
