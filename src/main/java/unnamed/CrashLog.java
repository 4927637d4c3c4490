/*
 * Forwards to android.util.Log; i and w join message and source with a space, so "start" with
 * source 3 logs "start 3", and logThrowable writes the whole stack trace under tag "crash".
 */
package unnamed;

import android.util.Log;

/** The crash reporter's log. */
public final class CrashLog {

    public static void e(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    public static void i(String tag, String message, Object source) {
        Log.i(tag, message + " " + source);
    }

    public static void w(String tag, String message, Object source) {
        Log.w(tag, message + " " + source);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logThrowable(Throwable t) {
        Log.e("crash", Log.getStackTraceString(t));
    }
}
