package unnamed;

/** An ad's error (or a refused reward) as its callback hears it: a code and a message. */
public class AdDisplayInfo {
    public final int code;
    public final String message;

    public AdDisplayInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
