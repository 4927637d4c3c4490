package unnamed;

import org.json.JSONObject;

/** The SDK's status report, sent with each scheduled report. */
public final class Config {

    private static final Config instance = new Config();

    public static Config getInstance() {
        return instance;
    }

    public void reportStatus() {
        EventReporter.submitData("status", new JSONObject());
    }
}
