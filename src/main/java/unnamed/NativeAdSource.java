package unnamed;

/** The load strategy of a manager that needs no high-eCPM config request: it goes on with the manager's own chain. */
public class NativeAdSource implements AdRequestConfig {
    public final AbstractAdLoadManager manager;

    public NativeAdSource(AbstractAdLoadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdSourceReady() {
        manager.isWaiting = manager.findBestLoader() != null;
        manager.scheduleReport();
    }

    @Override
    public void showAd() {
        if (manager.hasFallback) {
            manager.scheduleReport();
        } else {
            manager.scheduleLoadTask();
        }
    }

    @Override
    public boolean canStart() {
        return true;
    }

    @Override
    public void init() {
    }

    @Override
    public Runnable createRequestTask() {
        return this::showAd;
    }
}
