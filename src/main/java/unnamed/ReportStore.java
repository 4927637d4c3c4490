package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Remembers the crash report files: the last one written and the one being sent. */
public final class ReportStore {

    private static SharedPreferences prefs() {
        return AppBootstrap.getAppContext().getSharedPreferences("crash_reports", Context.MODE_PRIVATE);
    }

    public static void setLastReport(String name) {
        prefs().edit().putString("last_report", name).apply();
    }

    public static void setCurrentReport(String name) {
        prefs().edit().putString("current_report", name).apply();
    }
}
