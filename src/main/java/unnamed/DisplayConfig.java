package unnamed;

import android.content.res.Configuration;

/** The screen's settings the ad requests name: whether the app shows in portrait. */
public final class DisplayConfig {

    public static boolean isVertical() {
        return AppBootstrap.getAppContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}
