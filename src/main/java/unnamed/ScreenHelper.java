package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** The screen's metrics that requests carry: width x height and density. */
public final class ScreenHelper {

    private static final ScreenHelper instance = new ScreenHelper();

    public static ScreenHelper getInstance() {
        return instance;
    }

    public String getMetrics(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels + "@" + metrics.densityDpi;
    }
}
