package unnamed;

/**
 * The decoder behind {@link StringDecoder}. The app's hidden strings are not decoded here (the project's rule):
 * each text is handed back as it is given.
 */
public final class Decoder {

    public String decode(String str, String key) {
        return str;
    }

}
