/*
 * decodeString decodes Base64 with flag 2 (NO_WRAP) and then undoes a repeating-key XOR.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public final class XorUtil  {
    /**
     * Works in place and returns the same array; for example, key "ab" over three bytes uses a, b,
     * a. An empty key throws.
     */
    public static byte[] xorBytes(byte[] bytes, String str) {
        int l1 = bytes.length;
        int l2 = str.length();
        int c1 = 0, c2 = 0;
        while (c1 < l1) {
            c2 = (c2 >= l2) ? 0 : c2;
            bytes[c1] = (byte) (bytes[c1] ^ str.charAt(c2));
            c1++;
            c2++;
        }
        return bytes;
    }

    public String decodeString(String str, String str2) {
        try {
            return new String(xorBytes(Base64.decode(str, 2), str2), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return new String(xorBytes(Base64.decode(str, 2), str2));
        }
    }
}
