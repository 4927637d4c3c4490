package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** View helpers of the ad adapters. */
public final class ViewUtil {

    /** Takes the view off its parent, if it has one. */
    public static void removeView(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
