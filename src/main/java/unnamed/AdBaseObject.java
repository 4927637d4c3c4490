package unnamed;

import org.json.JSONObject;

/** Marker of the ad core's objects. */
public interface AdBaseObject {

    /** The ad's details as the platform reports them (none by default). */
    default JSONObject getExtraInfo() {
        return null;
    }
}
