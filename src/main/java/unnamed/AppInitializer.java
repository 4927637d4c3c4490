package unnamed;

import android.app.Application;

/** Puts the app's config and switch in force, then tells the caller. */
public final class AppInitializer {

    /** Told once the config is in force: the result, the switch's name and its value. */
    public interface InitCallback {
        void onInitialized(boolean result, String configId, String configs);
    }

    public static void initialize(Application application, AppConfig2 config, SwitchFlag flag, InitCallback callback) {
        AppConfigProvider.getInstance().set(config, flag);
        if (callback != null) {
            callback.onInitialized(true, flag.getName(), flag.getValue());
        }
    }
}
