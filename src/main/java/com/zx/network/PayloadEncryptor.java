/*
 * Wraps a payload together with device identity fields in a JSON object. It encrypts the object's
 * text with CryptoUtils.encryptGcm under the shared secretKey and returns the ciphertext as
 * Base64. secretKey is only read here.
 */
package com.zx.network;

import android.util.Base64;

import com.zx.module.annotation.Java2C;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.SecretKey;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class PayloadEncryptor {
    public static SecretKey secretKey;
    public static byte[] keyBytes;
    public static final SecureRandom random = new SecureRandom();

    @Java2C.Method2C
    public static synchronized native String a();

    @Java2C.Method2C
    public static native void a(String key);

    public static String buildEncryptedBody(String payload) throws Exception {
        JSONObject wrapper = new JSONObject();
        JSONObject data = new JSONObject();
        // The inner object carries ConfigStore.deviceToken after stripSuffix, and
        // ConfigStore.userName; both are read at call time.
        data.put(StringDecoder.decode(""), ConfigStore.stripSuffix(ConfigStore.deviceToken));
        data.put(StringDecoder.decode(""), ConfigStore.userName);
        wrapper.put(StringDecoder.decode(""), data);
        wrapper.put(StringDecoder.decode(""), payload);
        byte[] encrypted = CryptoUtils.encryptGcm(wrapper.toString(), secretKey, StringDecoder.decode(""));
        StringBuilder sb = new StringBuilder();
        // Flag 2 is Base64.NO_WRAP, so the result holds no line breaks.
        sb.append(new String(Base64.encode(encrypted, 2), StandardCharsets.UTF_8));
        return sb.toString();
    }
}
