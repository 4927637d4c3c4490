package com.zx.network;

import android.text.TextUtils;

import com.zx.module.annotation.Java2C;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.StringDecoder;

/**
 * Cryptographic helpers: cipher encrypt/decrypt, digest hashing and MAC-based key derivation.
 */
public class CryptoUtils {

    public static final SecureRandom random = new SecureRandom();

    /**
     * Decrypt with the given transformation, key and IV.
     */
    public static byte[] decryptWithIv(String transformation, SecretKey key, IvParameterSpec iv, byte[] data) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        return cipher.doFinal(data);
    }

    /**
     * Encrypt with the given transformation, key and IV.
     */
    public static byte[] encryptWithIv(String transformation, SecretKey key, IvParameterSpec iv, byte[] data) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        return cipher.doFinal(data);
    }

    /**
     * Digest the data with the given algorithm and convert the result to a hex string.
     */
    public static String digestHex(String algorithm, byte[] data) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        digest.update(data);
        return toHex(digest.digest());
    }

    /**
     * Derive a key from the given bytes using a MAC keyed with the secret string.
     */
    public static SecretKey deriveHmacKey(byte[] data, String secret) {
        try {
            Mac mac = Mac.getInstance(StringDecoder.decode(""));
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), StringDecoder.decode("")));
            String keyAlgorithm = StringDecoder.decode("");
            byte[] keyBytes = mac.doFinal(data);

            return new SecretKeySpec(keyBytes, keyAlgorithm);
        } catch (Exception e) {
            Logger.logWarn(e);
            return null;
        }
    }

    /**
     * Hash a string with the given algorithm and return hex string.
     */
    public static String hashString(String str, String algorithm) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String result = "";
        try {
            result = digestHex(algorithm, str.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            Logger.logWarn(e);
        }
        return result;
    }

    /**
     * GCM encrypt. IV is random, prepended to ciphertext.
     * AAD binds the ciphertext to its context.
     */
    public static byte[] encryptGcm(String plaintext, SecretKey key, String aad) throws Exception {
        byte[] iv = new byte[12];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
        cipher.updateAAD(aad.getBytes(StandardCharsets.UTF_8));
        byte[] ciphertext = cipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8));

        ByteBuffer buf = ByteBuffer.allocate(iv.length + ciphertext.length);
        buf.put(iv);
        buf.put(ciphertext);
        return buf.array();
    }

    /**
     * GCM decrypt. Expects [iv(12)] + ciphertext. AAD must match what was used during encryption.
     */
    public static String decryptGcm(byte[] data, SecretKey key, String aad) throws Exception {
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, data, 0, 12));
        cipher.updateAAD(aad.getBytes(StandardCharsets.UTF_8));
        byte[] plain = cipher.doFinal(data, 12, data.length - 12);
        return new String(plain, StandardCharsets.UTF_8);
    }

    /**
     * Derive a key from the given material using a MAC keyed with the secret.
     * Output is truncated to 16 bytes.
     */
    public static SecretKey deriveTruncatedKey(byte[] material, String secret) {
        try {
            Mac mac = Mac.getInstance(StringDecoder.decode(""));
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), StringDecoder.decode("")));
            byte[] full = mac.doFinal(material);
            byte[] truncatedKey = new byte[16];
            System.arraycopy(full, 0, truncatedKey, 0, 16);
            return new SecretKeySpec(truncatedKey, StringDecoder.decode(""));
        } catch (Exception e) {
            Logger.logWarn(e);
            return null;
        }
    }

    /**
     * Convert bytes to hex string.
     */
    public static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            int i = b;
            if (b < 0) {
                i = b + 256;
            }
            if (i < 16) {
                sb.append(StringDecoder.decode(""));
            }
            sb.append(Integer.toHexString(i));
        }
        return sb.toString();
    }

    @Java2C.Method2C
    public static native String a(String input, boolean isBase64) throws NoSuchAlgorithmException;

}
