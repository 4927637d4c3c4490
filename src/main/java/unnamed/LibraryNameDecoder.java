package unnamed;

/** Gives the name of a native library from its hidden form, as {@link StringDecoder} does for other strings. */
public final class LibraryNameDecoder {

    public static String decodeName(String name) {
        return StringDecoder.decode(name);
    }
}
