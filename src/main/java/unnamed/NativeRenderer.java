package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

/** Shows a native ad in a page's container. */
public class NativeRenderer {
    public final Activity activity;
    public final ViewGroup container;

    public NativeRenderer(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }
}
