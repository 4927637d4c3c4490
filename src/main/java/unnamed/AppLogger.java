package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/** A debug message of the SDK: logged, and shown as a toast when asked. */
public final class AppLogger {

    public static final String TAG = "app_logger";

    public static void logEvent(Context context, String message, boolean show) {
        Log.w(TAG, message);
        if (show && context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
