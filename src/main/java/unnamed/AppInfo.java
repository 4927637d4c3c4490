package unnamed;

/** The last value that the ad statistics reported, kept in memory and in the app settings ("uroi_last_value"). */
public final class AppInfo {

    private static final AppInfo instance = new AppInfo();
    public volatile String lastValue;

    public static AppInfo getInstance() {
        return instance;
    }

    public void setLastValue(String value) {
        lastValue = value;
    }

    public void saveValue(String value) {
        PrefsStore3.putString("uroi_last_value", value);
    }
}
