package unnamed;

/** The load strategy of a position's plain waterfall or bidding: it goes on with the manager's own chain. */
public class DefaultAdStrategy extends NativeAdSource {

    public DefaultAdStrategy(AbstractAdLoadManager manager) {
        super(manager);
    }
}
