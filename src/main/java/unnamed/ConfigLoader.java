package unnamed;

import android.content.Context;

/** Loads the position-type config. Its source is not in this app, so the config it gives is off (no positions). */
public class ConfigLoader {

    public AdConfig load(Context context) {
        return new AdConfig();
    }
}
