package unnamed;

public final class ViewFlags {
    public static boolean hasFlag(TaggedValue value) {
        return value.getSafeValue() != null;
    }
}
