/*
 * Runs the SDK start-up once per call to initialize. It stores the application, debug flag and
 * config in AppBootstrap's static fields and registers five module services in ServiceLocator. It
 * then starts the lifecycle hub, routes, router, analytics, crash notices, the connectivity
 * receiver and the ad-position cache, in that order.
 */
package unnamed;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cyridor.yun.common.base.services.IAliSdkService;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;
import com.cyridor.yun.common.base.services.ISdkConfigService;
import com.cyridor.yun.common.base.services.IUserService;
import com.cyridor.yun.common.base.services.IWeChatService;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import network.ipwatch.IpChangeReceiver;

/**
 * Starts the SDK core: keeps the application and its config, creates the module services, follows the activities'
 * lifecycle, and starts the router.
 */
public final class SdkCore {

    public static void initialize(Application application, boolean debug, AppConfig2 config) {
        // These statics are set before any service's init runs, so they are in place when each
        // init is called.
        AppBootstrap.application = application;
        AppBootstrap.debug = debug;
        AppBootstrap.config = config;
        register(application, IModuleSceneAdService.class, new SceneAdService());
        register(application, IUserService.class, new UserService());
        register(application, ISdkConfigService.class, new SdkConfigService());
        register(application, IWeChatService.class, new WeChatPayService());
        register(application, IAliSdkService.class, new AliPayService());
        ActivityLifecycleHub.register(application);
        RouteTable.register();
        ARouter.init(application);
        // The analytics server address comes from SdkBootstrap's default session, not from the
        // config passed in.
        SensorsDataAPI.startWithConfigOptions(application, new SAConfigOptions(SdkBootstrap.createDefaultSession().getSaServerUrl()));
        CrashNotificationHelper.install(application);
        // Registered on the application, so the receiver is tied to the application rather than to
        // one activity.
        application.registerReceiver(new IpChangeReceiver(application), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        AdSourceManager.getOrCreate(config);
        AdPositionCache.getInstance().start();
        AdPositionCache.getInstance().reloadOrFetch();
    }

    /** Starts a module service and puts it where {@link ServiceLocator#getService} finds it, in place of an earlier one. */
    private static <T extends ModuleService> void register(Application application, Class<T> type, T service) {
        // init runs before put; if init throws, the service is never stored.
        service.init(application);
        ServiceLocator.services.put(type.getCanonicalName(), service);
    }
}
