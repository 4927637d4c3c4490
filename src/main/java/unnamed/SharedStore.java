package unnamed;

/** The app's shared identity store (the device id it keeps), as the ad log helper reads it. */
public class SharedStore {
    public static final String KEY_DEVICE_ID = "shared_device_id";

    public String getValue() {
        return PrefsStore3.prefs().getString(KEY_DEVICE_ID, "");
    }

    /** The OAID of the app's environment ("" if unset). */
    public String requireConfigured() {
        return AppConfigProvider.getConfig().getEnvConfig().getOaid();
    }

    public static final String KEY_CDID = "shared_cdid";

    /** The device id (cdid) the device-id SDK gave, once stored. */
    public String getStoredCdid() {
        return PrefsStore3.prefs().getString(KEY_CDID, "");
    }

    public void storeCdid(String cdid) {
        PrefsStore3.prefs().edit().putString(KEY_CDID, cdid).apply();
    }

    /** The device id the report sends: the stored cdid. */
    public String getNetworkHelper() {
        return getStoredCdid();
    }
}
