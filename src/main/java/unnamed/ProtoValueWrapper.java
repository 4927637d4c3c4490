package unnamed;

/** Makes a text fit a protobuf string field, which takes no null. */
public final class ProtoValueWrapper {

    public static String wrap(String value) {
        return value == null ? "" : value;
    }
}
