package unnamed;

import android.content.Context;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** An ad network (ad source) the core can load from: its type name, and its SDK's start-up. */
public abstract class AdSlot2 {

    public abstract String getSourceType();

    private boolean ready;

    public boolean isReady() {
        return ready;
    }

    /** Marks the source's SDK as started. */
    public void initSucceed() {
        ready = true;
    }

    /** Starts the source's SDK; the callback hears when it is done. */
    public void init(Context context, AppConfig2 config, ResultCallback callback) {
        init(context, config);
    }

    public boolean isSupportAsynCallback() {
        return false;
    }

    public void init(Context context, AppConfig2 config) {
    }

    /** The source type the loads report (a source standing in for another names that one). */
    public String getRealSourceType() {
        return getSourceType();
    }

    /** The version of the source's SDK; empty when the source does not say. */
    public String getVersionName() {
        return "";
    }

    /** The source's loader of the position's ad type; null where the source has none. */
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, AdListener4 listener,
                                 AdConfig4 config, String name) {
        return null;
    }
}
