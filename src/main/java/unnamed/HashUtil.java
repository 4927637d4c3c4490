/*
 * Hashes a string's UTF-8 bytes with MD5 and writes each byte as two upper-case hex digits; md5 is
 * just another name for hash.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** MD5 of a text, as upper-case hex. */
public final class HashUtil {

    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xFF keeps each byte in the range 0 to 255, so the byte 0xAB prints
                // as AB.
                sb.append(String.format("%02X", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String md5(String text) {
        return hash(text);
    }
}
