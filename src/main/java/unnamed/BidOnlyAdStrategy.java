package unnamed;

/** The load strategy of a position that only bids (fresh bid configs, no waterfall): the manager's own chain. */
public class BidOnlyAdStrategy extends NativeAdSource {

    public BidOnlyAdStrategy(AbstractAdLoadManager manager) {
        super(manager);
    }
}
