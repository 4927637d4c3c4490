package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Set;

/** An ad source type with its weight. */
public class AdResult {

    public final String sourceType;
    public int weight;

    public AdResult(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getWeight() {
        return weight;
    }

    /** The loads of this source type now running. */
    public final Set<AdLoader> running = new HashSet<>();

    /**
     * Starts the loader's load (on the main thread, as the networks' loads run) when the source type has room for one
     * more (its weight, at least one); else false.
     */
    public synchronized boolean startLoad(AdLoader loader) {
        if (running.size() >= Math.max(weight, 1)) {
            return false;
        }
        running.add(loader);
        ThreadUtils2.execute(loader::startLoad);
        return true;
    }

    /** The loader's load ended: its room is free again. */
    public synchronized void onAdLoaded(AdLoader loader, boolean success) {
        running.remove(loader);
    }
}
