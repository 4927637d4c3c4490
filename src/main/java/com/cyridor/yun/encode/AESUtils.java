/*
 * Encrypts and decrypts UTF-8 text with AES/CBC/PKCS5Padding, carrying the cipher text as Base64
 * without line breaks. The one-argument forms take their key and IV from StringDecoder; the
 * three-argument forms take them from the caller. Any exception, such as a bad key length, bad
 * Base64 or a padding mismatch, makes the method return null.
 */
package com.cyridor.yun.encode;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.StringDecoder;

/** AES (CBC, PKCS5 padding) with the app's key, as Base64 text. Its key and IV are hidden strings. */
public final class AESUtils {

    public static String encrypt(String text) {
        return encrypt(text, StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public static String encrypt(String text, String key, String iv) {
        try {
            // NO_WRAP gives one unbroken line, which decrypt reads back with the same flag.
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decrypt(String text) {
        return decrypt(text, StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public static String decrypt(String text, String key, String iv) {
        try {
            // Under a wrong key, a failed padding check makes this return null like any other
            // error.
            return new String(cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static Cipher cipher(int mode, String key, String iv) throws Exception {
        // Each call builds a new Cipher, so no cipher state is shared between calls.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The raw UTF-8 bytes are used directly: the key must be 16, 24 or 32 bytes and the IV 16
        // bytes. For example, a 16-character ASCII key gives AES-128.
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
