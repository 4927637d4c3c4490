package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.WidgetServiceImpl;

/**
 * The providers of the widget module by the interface they serve, written in the form that arouter-compiler generates.
 */
public class ARouter$$Providers$$toolwidgets implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("unnamed.RewardAdProvider", RouteMeta.build(RouteType.PROVIDER, WidgetServiceImpl.class, "/widget/IModuleWidgetService", "widget", null, -1, -2147483648));
  }
}
