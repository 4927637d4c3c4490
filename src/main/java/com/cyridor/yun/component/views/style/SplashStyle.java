package com.cyridor.yun.component.views.style;

import android.content.Context;
import android.view.ViewGroup;

/** The renderer that lays a native ad out as a splash, in the splash page's container. */
public class SplashStyle implements INativeAdRender {
    public Context context;
    public ViewGroup container;

    public SplashStyle(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void destroy() {
        container = null;
    }
}
