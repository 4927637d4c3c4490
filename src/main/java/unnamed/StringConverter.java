package unnamed;

/** Converts the app's hidden strings through its string decoder. */
public class StringConverter {

    public String convert(String s) {
        return StringDecoder.decode(s);
    }
}
