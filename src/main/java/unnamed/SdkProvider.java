package unnamed;

import android.content.Context;

/**
 * What the splash starts once it has the app's config (AppConfigProvider.getProvider()): the SDK instance that is
 * initialised with the context, and the service that is set up with the app's id and key, then started.
 */
public final class SdkProvider {

    /** An SDK that is initialised with the app's context. */
    public interface Instance {
        void init(Context context);
    }

    /** A service set up with the app's id and key, then started. */
    public static final class Service {

        public volatile String appId;
        public volatile String appKey;
        public volatile boolean started;

        public void setup(String appId, String appKey) {
            this.appId = appId;
            this.appKey = appKey;
        }

        public void start() {
            started = true;
        }
    }

    private final Service service = new Service();

    /** The SDK instance: none is configured in this app. */
    public Instance getInstance() {
        return null;
    }

    public Service getService() {
        return service;
    }
}
