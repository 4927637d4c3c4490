/*
 * Parses a string into a Uri and asks ARouter to navigate to it from the application context.
 */
package unnamed;

import android.net.Uri;

import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

/** Opens an in-app page by its ARouter address. */
public final class RouterHelper {

    public static void handleUrl(String url) {
        // Passes no NavCallback, so the caller is not told whether the route was found.
        navigate(Uri.parse(url), null);
    }

    public static void navigate(Uri uri, NavCallback callback) {
        // Uses the application context, not an activity, as the navigation's starting context.
        ARouter.getInstance().build(uri).navigation(AppBootstrap.getAppContext(), callback);
    }
}
