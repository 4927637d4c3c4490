/*
 * Callers build a Config with the Builder from getInstance, pass it to load, and read it back
 * later with getConfig. load stores the config before it calls onSuccess, so getConfig inside the
 * callback already returns the new value.
 */
package unnamed;

import android.content.Context;

/** The own ad platform's SDK start: its server and whether it is on, kept for the platform's requests. */
public final class MeteorAdManager {

    /**
     * Null until load first runs; each later load replaces it.
     */
    private static Config config;

    /**
     * Each call returns a new Builder; fields left unset stay null and false.
     */
    public static Builder getInstance() {
        return new Builder();
    }

    public static void load(Context context, Config config, SuccessCallback callback) {
        MeteorAdManager.config = config;
        // A null callback is skipped, and the config is stored either way.
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public static Config getConfig() {
        return config;
    }

    public static final class Config {
        public final String url;
        public final boolean enabled;

        Config(String url, boolean enabled) {
            this.url = url;
            this.enabled = enabled;
        }
    }

    public static final class Builder {
        private String url;
        private boolean enabled;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Config build() {
            return new Config(url, enabled);
        }
    }
}
