package unnamed;

import android.content.Context;

/** An ad network (ad source) the core can load from: its type name, and its SDK's start-up. */
public abstract class AdSlot2 {

    public abstract String getSourceType();

    public boolean isReady() {
        return false;
    }

    public boolean isSupportAsynCallback() {
        return false;
    }

    public void init(Context context, AppConfig2 config) {
    }
}
