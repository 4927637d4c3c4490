package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.List;

/** A position's load by its config: a subclass builds the candidates (one per config item) for the controller. */
public abstract class AdLoaderBase {
    public final AdLoaderController chain;
    public final PositionConfigBean bean;
    public final String logTag;

    public AdLoaderBase(AdLoaderController chain, PositionConfigBean bean, AdSettings adSettings, boolean z) {
        this.chain = chain;
        this.bean = bean;
        this.logTag = chain.logTag;
    }

    /** The candidates of the position, in its config's order. */
    public abstract List<AdCandidate> buildCandidates();

    /** Told that the candidates are built (a subclass reports them). */
    public void onCandidatesReady(List<AdCandidate> candidates) {
    }

    /** Gives the candidate its loader, and the loader the candidate's tier. */
    public void dispatchAds(AdCandidate item, AdLoader loader) {
        item.loader = loader;
        loader.level = item.position;
    }
}
