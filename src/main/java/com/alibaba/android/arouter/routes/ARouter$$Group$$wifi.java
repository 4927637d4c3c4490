/*
 * Fills the map handed in with the ten page routes of group "wifi", one entry per page, keyed by
 * the same path that is passed again inside the route. Nine entries point at activities and one at
 * a fragment. Each call to RouteMeta.build gets the page's route type, its class, its path and the
 * group name "wifi". The last three arguments are the same on every entry: null, -1 and
 * -2147483648.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.xm.wifi.safedetect.SafeDetectFragment;
import com.xm.wifi.toolmodel.activity.FunctionGuideActivity;
import com.xm.wifi.toolmodel.activity.LaunchSpeedUpActivity;
import com.xm.wifi.toolmodel.activity.NetworkSafeActivity;
import com.xm.wifi.toolmodel.activity.SignalOptActivity;
import com.xm.wifi.toolmodel.activity.SpeedUpActivity;
import com.xm.wifi.toolmodel.activity.TrafficSafeActivity;
import com.xm.wifi.toolmodel.activity.WiFiBodyguardActivity;
import com.xm.wifi.toolmodel.activity.WiFiDefendActivity;
import com.xm.wifi.toolmodel.activity.WiFiSafeActivity;

import java.util.Map;

/**
 * The routes of group "wifi", as arouter-compiler would write them from the pages' {@code @Route} paths. No compiler
 * runs in this build, and ARouter finds its tables by scanning the APK's dex, so {@code SdkCore} adds this group
 * through {@code ARouter.addRouteGroup}.
 */
public class ARouter$$Group$$wifi implements IRouteGroup {
    /**
     * Every call writes the same ten entries into the map it is given. Because these are Map.put
     * calls, an entry already stored under one of these paths is replaced, not kept.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The path and the map key must be the same string, because a lookup finds the entry by
        // its key.
        atlas.put("/wifi/FunctionGuideActivity", RouteMeta.build(RouteType.ACTIVITY, FunctionGuideActivity.class, "/wifi/FunctionGuideActivity", "wifi", null, -1, -2147483648));
        atlas.put("/wifi/LaunchSpeedUpActivity", RouteMeta.build(RouteType.ACTIVITY, LaunchSpeedUpActivity.class, "/wifi/LaunchSpeedUpActivity", "wifi", null, -1, -2147483648));
        atlas.put("/wifi/NetworkSafeActivity", RouteMeta.build(RouteType.ACTIVITY, NetworkSafeActivity.class, "/wifi/NetworkSafeActivity", "wifi", null, -1, -2147483648));
        // The path here is "SafetyDetectFragment", but the class it opens is SafeDetectFragment.
        // Callers must navigate by the path.
        atlas.put("/wifi/SafetyDetectFragment", RouteMeta.build(RouteType.FRAGMENT, SafeDetectFragment.class, "/wifi/SafetyDetectFragment", "wifi", null, -1, -2147483648));
        atlas.put("/wifi/SignalOptActivity", RouteMeta.build(RouteType.ACTIVITY, SignalOptActivity.class, "/wifi/SignalOptActivity", "wifi", null, -1, -2147483648));
        atlas.put("/wifi/SpeedUpActivity", RouteMeta.build(RouteType.ACTIVITY, SpeedUpActivity.class, "/wifi/SpeedUpActivity", "wifi", null, -1, -2147483648));
        atlas.put("/wifi/TrafficSafeActivity", RouteMeta.build(RouteType.ACTIVITY, TrafficSafeActivity.class, "/wifi/TrafficSafeActivity", "wifi", null, -1, -2147483648));
        atlas.put("/wifi/WiFiBodyguardActivity", RouteMeta.build(RouteType.ACTIVITY, WiFiBodyguardActivity.class, "/wifi/WiFiBodyguardActivity", "wifi", null, -1, -2147483648));
        atlas.put("/wifi/WiFiDefendActivity", RouteMeta.build(RouteType.ACTIVITY, WiFiDefendActivity.class, "/wifi/WiFiDefendActivity", "wifi", null, -1, -2147483648));
        atlas.put("/wifi/WiFiSafeActivity", RouteMeta.build(RouteType.ACTIVITY, WiFiSafeActivity.class, "/wifi/WiFiSafeActivity", "wifi", null, -1, -2147483648));
    }
}
