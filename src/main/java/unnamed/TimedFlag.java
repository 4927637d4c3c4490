/*
 * Plain mutable holder of two public fields, a boolean and a long.
 */
package unnamed;

public class TimedFlag {
    public boolean enabled;
    public long elapsedMillis;
}
