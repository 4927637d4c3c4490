package unnamed;

/** Text for protobuf fields, which take no null. */
public final class StringHelper {

    private StringHelper() {
    }

    public static String toProtoValue(String text) {
        return text == null ? "" : text;
    }
}
