package unnamed;

import java.util.Locale;

/** Writes a speed in bytes per second in the largest unit below 1024 (B/s, KB/s, MB/s, GB/s). */
public final class ByteSizeFormatter {

    private static final String[] UNITS = {"B/s", "KB/s", "MB/s", "GB/s"};

    /** The number and its unit, apart. */
    public static String[] toParts(long bytesPerSecond) {
        double value = Math.max(0, bytesPerSecond);
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return new String[]{NumberFormatter.format(value, unit == 0 ? 0 : 2), UNITS[unit]};
    }

    public static String format(long bytesPerSecond) {
        String[] parts = toParts(bytesPerSecond);
        return parts[0] + parts[1];
    }
}
