package com.cyridor.yun.component.views.style;

/** The renderer that lays a native ad's data into a view (handed to the ad's presenter). */
public interface INativeAdRender {
}
