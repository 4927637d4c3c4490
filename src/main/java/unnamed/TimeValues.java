package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats a time (ms) as a date, with the given pattern or, when null, a full date and time. */
public final class TimeValues {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern != null ? pattern : DEFAULT_PATTERN, Locale.US).format(new Date(time));
    }
}
