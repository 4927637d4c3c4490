package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The route root of the widget module (its groups), written in the form that arouter-compiler generates.
 */
public class ARouter$$Root$$toolwidgets implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("widget", ARouter$$Group$$widget.class);
  }
}
