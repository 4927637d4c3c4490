package unnamed;

/** A loader chain that loads by priority after a price was worked out for its platforms (the chain's best). */
public abstract class PriorityAdChain extends AdLoaderChain {
    public EcpmCalculator.PlatformAd platformAd;

    public PriorityAdChain(AdSettings builder) {
        super(builder);
    }
}
