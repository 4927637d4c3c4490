package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/** Light or dark status-bar text, for ROMs that need it set on the decor view. */
public final class StatusBarTint {

    public static void setLightMode(Activity activity, boolean light) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
