package unnamed;

/** An event of a loader chain told to its observers: its name, the chain and the price it reached. */
public class AdEvent {
    public final String name;
    public AdLoaderChain source;
    public double price;

    public AdEvent(String name) {
        this.name = name;
    }

    /** The dispatcher the event is about. */
    public AdLoaderController controller;
}
