package unnamed;

/** Fetches the ad strategies' files for the file store (which is given one). */
public interface AdTaskExecutor {

    /** The requester of the strategies' catalog. */
    static AdStrategyRequester getInstance() {
        return new AdStrategyRequester(AppBootstrap.getAppContext());
    }

    /** Fetches the strategy of this key, for the section with this label. */
    void fetch(String key, String label);

    /** Downloads the strategy file of this key and tells the callback. */
    void download(String key, String label, ResultCallback7 callback);
}
