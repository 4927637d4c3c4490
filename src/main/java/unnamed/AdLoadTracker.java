package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/** Keeps the loaders one load session (of AdLoaderManager) started, and the load manager that runs them. */
public class AdLoadTracker {
    public final String sessionId;
    public final List<AdLoader> loaders = new ArrayList<>();
    public AbstractAdLoadManager manager;

    public AdLoadTracker(String sessionId) {
        this.sessionId = sessionId;
    }

    public void track(AdLoader loader) {
        loaders.add(loader);
    }

    /** The session's loaders are run by the manager (none when the position has no bid or waterfall manager). */
    public void trackChain(AbstractAdLoadManager manager, String sessionId) {
        this.manager = manager;
    }
}
