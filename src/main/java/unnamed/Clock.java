package unnamed;

import java.util.Calendar;

/** Time checks of the ad counters. */
public final class Clock {

    public static long now() {
        return System.currentTimeMillis();
    }

    /** Whether then lies less than a minute before now. */
    public static boolean isWithinInterval(long then, long now) {
        return now - then >= 0 && now - then < 60_000L;
    }

    /** Whether both times fall on the same calendar day: counts stored on another day are stale. */
    public static boolean isValid(long now, long then) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(now);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(then);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** How long a purchase user's sign-in stays fresh. */
    public static final long PERIOD = 24 * 60 * 60 * 1000L;

    /** The server's clock less this device's, from the last server time stamp. */
    public static volatile long serverOffset;

    /** Whether then lies less than a period before now. */
    public static boolean isWithinPeriod(long now, long then) {
        return now - then >= 0 && now - then < PERIOD;
    }

    /** Records a time stamp from the server. */
    public static void record(long serverTime) {
        if (serverTime > 0) {
            serverOffset = serverTime - System.currentTimeMillis();
        }
    }
}
