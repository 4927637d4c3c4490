package unnamed;

import android.util.Log;

/** The debug log that report gates write their decisions to. */
public final class ToastLog {

    private static final ToastLog INSTANCE = new ToastLog();

    public static ToastLog getInstance() {
        return INSTANCE;
    }

    public void report(String tag, String message) {
        Log.d(tag, message);
    }
}
