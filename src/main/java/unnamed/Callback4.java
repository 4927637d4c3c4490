package unnamed;

/** Told whether an operation succeeded, with its message. */
public interface Callback4 {

    void onResult(boolean success, String message);
}
