/*
 * Symmetric encryption helpers around javax.crypto Cipher that take key and IV as strings and use
 * their bytes. Encryption returns hex or Base64 text. Decryption turns the input into bytes
 * through WrappedMessage and returns null on any failure. Algorithm names, charsets and default
 * key and IV values all come from StringDecoder.decode. getInstance hands out one lazily created
 * shared instance.
 */
package unnamed;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

    public static AesCrypto instance;

    /**
     * The instance is created on the first call and the same one is returned afterwards.
     */
    public static AesCrypto getInstance() {
        if (instance == null) {
            instance = new AesCrypto();
        }
        return instance;
    }

    public String encryptToHex(String data, String charset, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));

        // Key and IV bytes use the platform default charset here; if their length does not fit the
        // cipher, init throws and the exception reaches the caller.
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), StringDecoder.decode(""));

        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(iv.getBytes()));

        byte[] encryptedData = cipher.doFinal(data.getBytes(charset));

        // Output is the ciphertext as hex text, unlike encryptToBase64, which uses the same cipher
        // steps.
        return HexUtil.encode(encryptedData);
    }

    // Encrypts with the built-in key and IV
    public String encryptWithDefaults(String data, String charset) throws Exception {
        return encryptToBase64(data, charset, StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public String decryptWithIv(String encryptedHex, String charset, String key, String iv) throws Exception {

        try {
            // Unlike the encrypt methods, the key bytes here use a decoded charset name, while the
            // IV still uses the platform default.
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(StringDecoder.decode("")), StringDecoder.decode(""));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));

            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv.getBytes()));

            WrappedMessage wrappedMessage = new WrappedMessage();
            byte[] encryptedBytes = wrappedMessage.toBytes(encryptedHex);

            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

            return new String(decryptedBytes, charset);
        } catch (Exception e) {
            return null;
        }
    }

    // Decrypts with the given key and the built-in IV
    public String decrypt(String encryptedHex, String key) throws Exception {
        return decryptWithIv(encryptedHex, StringDecoder.decode(""), key, StringDecoder.decode(""));
    }

    public String encryptToBase64(String data, String charset, String key, String iv) throws Exception {

        Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));

        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), StringDecoder.decode(""));

        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(iv.getBytes()));

        byte[] encryptedBytes = cipher.doFinal(data.getBytes(charset));

        // NO_WRAP keeps the Base64 output on one line with no line breaks; trim then drops any
        // surrounding whitespace.
        byte[] base64Bytes = Base64.encode(encryptedBytes, Base64.NO_WRAP);

        String base64String = new String(base64Bytes, charset);

        return base64String.trim();
    }
}
