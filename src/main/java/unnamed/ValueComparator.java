package unnamed;

public final class ValueComparator {
    public static final ValueComparator INSTANCE = new ValueComparator();

    public boolean compare(AppConfig config, SafeValue a, SafeValue b) {
        return a.equals(b);
    }
}
