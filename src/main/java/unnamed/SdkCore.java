package unnamed;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.alibaba.android.arouter.launcher.ARouter;

import network.ipwatch.IpChangeReceiver;

/** Starts the SDK core: keeps the application and its config, follows the activities' lifecycle, and starts the router. */
public final class SdkCore {

    public static void initialize(Application application, boolean debug, AppConfig2 config) {
        AppBootstrap.application = application;
        AppBootstrap.debug = debug;
        AppBootstrap.config = config;
        ActivityLifecycleHub.register(application);
        RouteTable.register();
        ARouter.init(application);
        CrashNotificationHelper.install(application);
        application.registerReceiver(new IpChangeReceiver(application), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        AdSourceManager.getOrCreate(config);
        AdPositionCache.getInstance().start();
        AdPositionCache.getInstance().reloadOrFetch();
    }
}
