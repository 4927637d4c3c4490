/*
 * Stores numbered strings in the zx_cache shared preferences, AES/CBC-encrypted under a key from
 * the package name. put and getValue share one layout: a random 16-byte IV, then the ciphertext,
 * all Base64 without line wraps. Both need ConfigStore.appContext set first, as
 * ConfigStore.loadFromDatabase does.
 */
package com.zx.network;

import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Values the library keeps between runs, numbered, stored encrypted with a key of the app's package in private settings.
 */
public class EncryptedCache {
    /**
     * Each number's decimal text is the preference key, e.g. REPORT_LEVEL is stored under "20".
     */
    public static final int SAID = 1;
    public static final int KEY = 2;
    public static final int VALUE = 3;
    public static final int REPORT_LEVEL = 20;
    public static final int SESSION_COUNT = 24;

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * Null comes both for an absent key and, after a logged warning, for any decode or decryption
     * failure, so callers can't tell the two apart.
     */
    public String getValue(int key) {
        String stored = prefs().getString(String.valueOf(key), null);
        if (stored == null) return null;
        try {
            byte[] data = Base64.decode(stored, Base64.NO_WRAP);
            // A record shorter than 16 bytes fails here and so also ends as null.
            IvParameterSpec iv = new IvParameterSpec(data, 0, 16);
            byte[] cipherText = new byte[data.length - 16];
            System.arraycopy(data, 16, cipherText, 0, cipherText.length);
            return new String(CryptoUtils.decryptWithIv(TRANSFORMATION, secretKey(), iv, cipherText), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Logger.logWarn(e);
            return null;
        }
    }

    /** Stores the value; commit writes it at once, else in the background. */
    public void put(int key, String value, boolean commit) {
        try {
            byte[] iv = new byte[16];
            // A fresh random IV per write makes equal values store as different text.
            CryptoUtils.random.nextBytes(iv);
            byte[] cipherText = CryptoUtils.encryptWithIv(TRANSFORMATION, secretKey(), new IvParameterSpec(iv), value.getBytes(StandardCharsets.UTF_8));
            byte[] data = new byte[16 + cipherText.length];
            System.arraycopy(iv, 0, data, 0, 16);
            System.arraycopy(cipherText, 0, data, 16, cipherText.length);
            SharedPreferences.Editor editor = prefs().edit().putString(String.valueOf(key), Base64.encodeToString(data, Base64.NO_WRAP));
            if (commit) editor.commit(); else editor.apply();
        } catch (Exception e) {
            // Any failure, including a null value, is logged and the old record stays.
            Logger.logWarn(e);
        }
    }

    public String loadCachedId() {
        return getValue(SAID);
    }

    public String loadCachedKey() {
        return getValue(KEY);
    }

    public String loadCachedValue() {
        return getValue(VALUE);
    }

    private static SharedPreferences prefs() {
        return ConfigStore.appContext.getSharedPreferences("zx_cache", 0);
    }

    private static SecretKey secretKey() throws Exception {
        // The key is the first 16 bytes of the package name's SHA-256 digest, so it is the same on
        // every run.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(ConfigStore.appContext.getPackageName().getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, 0, 16, "AES");
    }
}
