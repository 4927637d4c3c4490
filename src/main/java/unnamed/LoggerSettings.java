/*
 * Holds a LoggerConfig and a map of strings; flush writes every entry into the logger_settings
 * shared preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/** A logger's settings: its config and its values, which {@link #flush} saves. */
public class LoggerSettings {

    public final LoggerConfig config;
    public final Map<String, String> values = new HashMap<>();

    public LoggerSettings(LoggerConfig config) {
        this.config = config;
    }

    public boolean hasKey(String key) {
        return values.containsKey(key);
    }

    public void flush() {
        SharedPreferences.Editor editor =
                AppBootstrap.getAppContext().getSharedPreferences("logger_settings", Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        // commit blocks the calling thread until the write ends. Keys already in the file but
        // absent from values stay, because nothing is removed.
        editor.commit();
    }
}
