package unnamed;

/** The server's time as last learned (milliseconds), or 0 while the app has not learned it. */
public final class ServerTimeProvider {

    static volatile long serverTime;

    public static long now() {
        return serverTime;
    }
}
