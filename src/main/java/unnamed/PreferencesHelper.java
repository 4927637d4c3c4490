/*
 * Opens a named preferences file from any context, passing the mode to the platform unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Opens a named SharedPreferences file. */
public final class PreferencesHelper {

    public static SharedPreferences getPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
