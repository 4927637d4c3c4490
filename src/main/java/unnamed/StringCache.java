/*
 * Memoizes StringConverter results in a shared concurrent map. Null results are never cached, so
 * that input is converted again on every call.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StringCache {
    public static final StringConverter converter = new StringConverter();
    public final static Map<String, String> cache = new ConcurrentHashMap<>();

    public static String convert(String s){
        String decrypted = cache.get(s);
        if (decrypted != null) {
            return decrypted;
        }

        // Two threads that miss at the same time may both convert, and the later put simply
        // overwrites an equal entry.
        decrypted = converter.convert(s);

        if (decrypted != null) {
            cache.put(s, decrypted);
        }

        return decrypted;
    }
}
