/*
 * Adjusts a window's status bar and reports its height. On API 21 and above, both setters clear
 * translucency, lay content out behind the bar and have the window draw the bar's background in a
 * chosen color. On API 19–20 they can only make the bar translucent, and on older versions they do
 * nothing. The height is looked up once through reflection and cached in a static field.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class StatusBarUtil {

    /**
     * Cached pixel height; 0 means it was never loaded or the load failed, so a later call tries
     * again.
     */
    public static int statusBarHeight = 0;

    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null)
            return;
        Window window = activity.getWindow();
        if (window == null)
            return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // The light-status-bar flag is always requested here, giving dark icons whatever color
            // is passed; that flag takes effect only from API 23.
            window.getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    /**
     * Below KitKat it returns 0 without touching the cache.
     */
    public static int getStatusBarHeight(Resources resources) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return loadStatusBarHeight(resources);
        }
        return 0;
    }

    public static int loadStatusBarHeight(Resources resources) {
        if (statusBarHeight <= 0) {
            if (null == resources) {
                // With null resources nothing is loaded, and the cached value, 0 on a first call,
                // is returned.
                return statusBarHeight;
            }
            try {
                Class<?> c = Class.forName(StringDecoder.decode(""));
                Object obj = c.newInstance();
                Field field = c.getField(StringDecoder.decode(""));
                // The reflected field's value is parsed as an integer resource ID and resolved to
                // pixels; any exception is printed and leaves the cache unchanged.
                int x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = resources.getDimensionPixelSize(x);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    public static void setLightStatusBar(Activity activity, boolean dark) {
        if (activity == null)
            return;
        Window window = activity.getWindow();
        if (window == null)
            return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (dark) {
                //状态栏文字白色
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                //状态栏文字深色
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                // On ROM type 5 a separate light-mode call is also made through StatusBarTint.
                if (DeviceInfo4.getRomType() == 5) {
                    StatusBarTint.setLightMode(activity, true);
                }
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // A transparent color lets content laid out behind the bar show through.
            window.setStatusBarColor(Color.TRANSPARENT);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }
}
