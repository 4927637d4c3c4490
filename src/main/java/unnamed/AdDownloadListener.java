package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** The CSJ SDK's download listener of an app-download ad, for the loader that loaded it. */
public class AdDownloadListener implements TTAppDownloadListener {
    public final AdLoader loader;

    public AdDownloadListener(AdLoader loader) {
        this.loader = loader;
    }
}
