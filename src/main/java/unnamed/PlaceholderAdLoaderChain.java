package unnamed;

/** A loader chain that only holds a position's place: it has no loaders to pick from. */
public abstract class PlaceholderAdLoaderChain extends AdLoaderChain {

    public PlaceholderAdLoaderChain(AdSettings builder) {
        super(builder);
    }
}
