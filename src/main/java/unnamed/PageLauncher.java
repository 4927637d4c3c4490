package unnamed;

import android.content.Context;
import android.util.Log;

/** Records what a web page sent (its message, as text). */
public final class PageLauncher {

    public static void launch(Context context, String message) {
        Log.i("PageLauncher", message);
    }
}
