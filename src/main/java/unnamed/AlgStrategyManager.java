package unnamed;

/** Counts the algorithm strategies that the ad server has handed out; the config requests send the count. */
public final class AlgStrategyManager {

    private static final AlgStrategyManager instance = new AlgStrategyManager();

    public static AlgStrategyManager getInstance() {
        return instance;
    }

    /** Records that a position's config came with an algorithm strategy. */
    public void refresh() {
        KvStore.getStore("alg_strategy").encode("count", getCount() + 1);
    }

    public long getCount() {
        return KvStore.getStore("alg_strategy").decodeLong("count");
    }
}
