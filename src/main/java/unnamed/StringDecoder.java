package unnamed;

/**
 * Decodes obfuscated string constants with a fixed key.
 */
public final class StringDecoder {

    public static final Decoder DECODER = new Decoder();

    public static String decode(String str) {
        return DECODER.decode(str, "-584682057");
    }

    /** The same decoding, under the name the file helpers use. */
    public static String getData(String str) {
        return decode(str);
    }

    /** The same decoding, under the name the bidding manager uses. */
    public static String decrypt(String str) {
        return decode(str);
    }

}
