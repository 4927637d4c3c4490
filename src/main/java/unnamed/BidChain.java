package unnamed;

/** The chain of one priority group of a bidding position: like the waterfall's, it shows the best-priced loaded ad. */
public class BidChain extends AdWaterfall {

    public BidChain(AdSettings adSettings) {
        super(adSettings);
    }
}
