package unnamed;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$137320;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$business;
import com.alibaba.android.arouter.routes.ARouter$$Group$$wifi;

import java.lang.reflect.Method;

/**
 * Gives ARouter its route tables. ARouter looks for them by scanning the APK's dex, which finds nothing where the app
 * runs without one (Robolectric), so before {@code ARouter.init}: the router's own group (its autowired and
 * interceptor services) and the app's route groups are added through LogisticsCenter, and the route roots and
 * provider tables go through LogisticsCenter's register(className), as the arouter-register plugin does at build time.
 */
public final class RouteTable {

    static final String[] TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$toolwidgets",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$toolwidgets",
    };

    public static void register() {
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
            LogisticsCenter.addRouteGroupDynamic("wifi", new ARouter$$Group$$wifi());
            LogisticsCenter.addRouteGroupDynamic("business", new ARouter$$Group$$business());
            LogisticsCenter.addRouteGroupDynamic("137320", new ARouter$$Group$$137320());
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
