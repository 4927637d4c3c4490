package unnamed;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$wifi;

/**
 * Gives ARouter its route tables. ARouter looks for them by scanning the APK's dex, which finds nothing where the app
 * runs without one (Robolectric), so the router's own group (its autowired and interceptor services) and the app's
 * groups are added through LogisticsCenter before {@code ARouter.init}, whose start-up then finds its services.
 */
public final class RouteTable {

    public static void register() {
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
            LogisticsCenter.addRouteGroupDynamic("wifi", new ARouter$$Group$$wifi());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
