package unnamed;

/** Told when the app comes to the foreground (showing) or goes to the background. */
public interface AdContext {
    void onStateChanged(boolean showing);

    /** The chain a request passes on to when this one is a fallback context; null if none. */
    default AdLoaderChain getFallbackHandler() {
        return null;
    }
}
