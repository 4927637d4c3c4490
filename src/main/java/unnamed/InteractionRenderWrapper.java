package unnamed;

import com.cyridor.yun.component.views.style.IInteractionAdRender;

/** A loader's wrapper around the caller's interaction-ad renderer. */
public class InteractionRenderWrapper implements IInteractionAdRender {
    public final IInteractionAdRender render;

    public InteractionRenderWrapper(IInteractionAdRender render) {
        this.render = render;
    }
}
