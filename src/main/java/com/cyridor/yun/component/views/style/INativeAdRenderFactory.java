package com.cyridor.yun.component.views.style;

import android.content.Context;
import android.view.ViewGroup;

/** Makes the renderer of a native ad. */
public interface INativeAdRenderFactory {

    /** The renderer for an ad's view type in the container (its presenter being the ad source's). */
    Object createRender(int viewType, Context context, ViewGroup container, Object presenter);
}
