package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calvevan.major.business.web.WiFiWebFragment;

import java.util.Map;

/**
 * The routes of group "business", as arouter-compiler would write them from the pages' {@code @Route} paths; added
 * through {@code RouteTable} like the "wifi" group.
 */
public class ARouter$$Group$$business implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/business/WiFiWebFragment", RouteMeta.build(RouteType.FRAGMENT, WiFiWebFragment.class, "/business/WiFiWebFragment", "business", null, -1, -2147483648));
    }
}
