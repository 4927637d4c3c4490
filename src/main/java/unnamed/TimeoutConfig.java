package unnamed;

/** How long the device report waits for the device id before it is sent without it. */
public final class TimeoutConfig {

    public static final long LATCH_TIMEOUT_MS = 3000L;

    public static long getLatchTimeout() {
        return LATCH_TIMEOUT_MS;
    }
}
