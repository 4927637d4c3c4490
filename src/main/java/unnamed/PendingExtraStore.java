package unnamed;

/** The extra that a push payload carried, kept until the page it opens reads it. */
public final class PendingExtraStore {

    private static volatile String pendingExtra;

    public static void setPendingExtra(String value) {
        pendingExtra = value;
    }

    public static String getPendingExtra() {
        return pendingExtra;
    }
}
