package unnamed;

/** Counters that web pages keep, by name. */
public final class CounterStore {

    public static int get(String key, int defValue) {
        return PrefsStore3.getInt("counter_" + key, defValue);
    }

    public static void set(String key, int value) {
        PrefsStore3.putInt("counter_" + key, value);
    }
}
