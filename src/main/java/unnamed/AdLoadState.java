package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** Where one ad request stands: done or not, whether it ended with a usable loader, and that loader. */
public class AdLoadState {
    public boolean done;
    public boolean valid;
    public AdLoader loader;

    public boolean isDone() {
        return done;
    }

    public boolean isValid() {
        return valid;
    }

    public AdLoader getLoader() {
        return loader;
    }
}
