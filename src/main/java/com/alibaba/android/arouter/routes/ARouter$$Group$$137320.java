package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvebex.fragment.LinkFlowClockFragment;

import java.util.Map;

/**
 * The routes of group "137320", as arouter-compiler would write them from the pages' {@code @Route} paths; added
 * through {@code RouteTable} like the "wifi" group.
 */
public class ARouter$$Group$$137320 implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/137320/LinkFlowClockFragment", RouteMeta.build(RouteType.FRAGMENT, LinkFlowClockFragment.class, "/137320/LinkFlowClockFragment", "137320", null, -1, -2147483648));
    }
}
