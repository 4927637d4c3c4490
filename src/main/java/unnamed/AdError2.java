package unnamed;

/** An ad load or show error: a code and a message. */
public class AdError2 {
    public final int code;
    public final String message;

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public int getErrorCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** The source of the ad the result is about and how long its load took; null when not told. */
    public String adSource;
    public String duration;

    public String getAdSource() {
        return adSource;
    }

    public String getDuration() {
        return duration;
    }
}
