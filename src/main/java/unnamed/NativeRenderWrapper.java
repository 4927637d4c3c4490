package unnamed;

import com.cyridor.yun.component.views.style.INativeAdRender;

/** A loader's wrapper around the caller's native-ad renderer. */
public class NativeRenderWrapper implements INativeAdRender {
    public final INativeAdRender render;

    public NativeRenderWrapper(INativeAdRender render) {
        this.render = render;
    }
}
