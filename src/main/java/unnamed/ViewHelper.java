package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Ties an ad view to its container: when the container leaves the window, the ad is released. */
public final class ViewHelper {

    public static void attachView(ViewGroup container, View adView, Runnable onRelease) {
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onRelease.run();
            }
        });
    }
}
