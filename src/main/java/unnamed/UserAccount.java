package unnamed;

import android.appwidget.AppWidgetManager;

import com.alibaba.android.arouter.launcher.ARouter;

/** The user's account: what the app offers them, and the widget module's ad provider. */
public final class UserAccount {

    /** What the account's device offers. */
    public static final class Config {

        /** Widgets can be offered when the launcher lets the app ask to pin one. */
        public boolean isWidgetEnabled() {
            return AppWidgetManager.getInstance(AppBootstrap.getAppContext()).isRequestPinAppWidgetSupported();
        }
    }

    private static final UserAccount instance = new UserAccount();
    private final Config config = new Config();

    public static UserAccount getInstance() {
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    /** The widget module's provider, found by its route (null until the widget module is registered). */
    public RewardAdProvider getAdProvider() {
        return ARouter.getInstance().navigation(RewardAdProvider.class);
    }
}
