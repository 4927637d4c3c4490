package unnamed;

/** String helpers. */
public final class StringUtils {

    /** Whether two strings are equal, null being equal only to null. */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
