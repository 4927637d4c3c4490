package unnamed;

/** Formats a chart value for display. */
public abstract class BaseFormatter {
    public abstract String format(float value);
}
