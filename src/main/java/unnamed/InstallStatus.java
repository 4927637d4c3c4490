/*
 * Reports whether an install has started, either from a static override flag or from a boolean in
 * a private SharedPreferences file loaded lazily through LazyValue.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class InstallStatus {
    public static LazyValue<SharedPreferences> preferencesProvider = new LazyValue<SharedPreferences>() {
        @Override
        public SharedPreferences create(Object[] args) {
            // The Context passed to getValue arrives as args[0].
            Context context = (Context) args[0];
            String prefsName = "ug_install_settings_pref";
            return PreferencesHelper.getPreferences(context, prefsName, Context.MODE_PRIVATE);
        }
    };

    public static boolean overrideStarted = false;

    public static boolean isInstallStarted(Context context) {
        // A null context always gives false, even when overrideStarted is set.
        if (context == null) {
            return false;
        }

        // The flag takes priority over stored preferences, so setting it makes every non-null
        // context report true.
        if (overrideStarted) {
            return true;
        }

        SharedPreferences prefs = preferencesProvider.getValue(context);
        return prefs.getBoolean("_install_started_v2", false);
    }
}
