package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** A plug-in the ad core calls around an ad of its type: when the ad is requested and when it is shown. */
public interface AdPlugin {

    int getAdType();

    void onAdRequest(AdLoader adLoader, AdLoadCallback result);

    void recordShow(AdLoadCallback callback);
}
