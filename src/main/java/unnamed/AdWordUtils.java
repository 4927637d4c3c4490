package unnamed;

/** The hidden-string decoding under the name the preload manager uses: the same as {@link StringDecoder#decode}. */
public final class AdWordUtils {

    public static String decode(String str) {
        return StringDecoder.decode(str);
    }
}
