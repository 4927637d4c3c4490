package unnamed;

import java.util.Locale;

/** Writes a number with a fixed count of decimals. */
public final class NumberFormatter {

    public static String format(double value, int decimals) {
        return String.format(Locale.US, "%." + decimals + "f", value);
    }
}
