package unnamed;

/** The load strategy a load manager runs its request through (e.g. the high-eCPM waterfall, AdWaterfall2). */
public interface AdRequestConfig {

    /** The manager's sources have all answered. */
    void onAdSourceReady();

    /** The strategy is done: show what the manager has, or go on without it. */
    void showAd();

    /** Whether the strategy can start a request now. */
    boolean canStart();

    /** Starts the strategy's first request. */
    void init();

    /** The task that runs the strategy's request when it is due. */
    Runnable createRequestTask();
}
