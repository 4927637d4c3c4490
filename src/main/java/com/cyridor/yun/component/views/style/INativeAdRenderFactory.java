package com.cyridor.yun.component.views.style;

/** Makes the renderer of a native ad. */
public interface INativeAdRenderFactory {
}
