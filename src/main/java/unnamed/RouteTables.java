package unnamed;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Method;

/**
 * Hands the route tables (com.alibaba.android.arouter.routes) to ARouter, as the arouter-register plugin does at build
 * time: each class goes through LogisticsCenter's register(className). ARouter.init finds the tables by scanning the
 * APK's dex files, which a JVM host does not have.
 */
public final class RouteTables {

    static final String[] TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$toolwidgets",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$toolwidgets",
    };

    public static void register() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }
}
