package unnamed;

/** The app that an ad promotes, as the server answers it. */
public class AdConfig3 {
    public String key;
    public String value;
    public String path;
    public String mode;
    public int priority;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getPath() {
        return path;
    }

    public String getMode() {
        return mode;
    }

    public int getPriority() {
        return priority;
    }
}
