/*
 * Builds a request and executes it synchronously through a ChainCall on SyncReporter's shared
 * client. The headers come from native a() via SyncReporter.buildParams, and the body comes from
 * native b(). A Base64 field of the JSON reply is then decrypted with CryptoUtils.decryptGcm.
 * sessionKey is read but never assigned in this class, so it must hold the key before
 * fetchRemoteKey runs.
 */
package com.zx.network;

import android.util.Base64;

import com.zx.module.annotation.Java2C;

import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.SecretKey;

import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * Requests a value from the server and decrypts it from the GCM-encrypted response body.
 */
public class RemoteKeyLoader {

    public static final SecureRandom random = new SecureRandom();

    public static SecretKey sessionKey;
    public static byte[] sessionIv;

    /**
     * Send the request built from the native parameters and body, then decrypt the value
     * in the response body with the session key.
     */
    public static String fetchRemoteKey() throws Exception {
        HttpRequest.Builder builder = new HttpRequest.Builder();
        HashMap<String, String> params = SyncReporter.buildParams(a());
        // Clearing first leaves only the native-derived params as headers.
        builder.headers.clear();
        builder.headers.putAll(params);
        HttpRequest.Builder requestBuilder = builder.url(StringDecoder.decode(""));
        requestBuilder.method = StringDecoder.decode("");
        requestBuilder.body = RequestBody.create(ContentType.parseOrNull(StringDecoder.decode("")), b());
        requestBuilder.tag = StringDecoder.decode("");
        HttpClient client = SyncReporter.client;
        HttpRequest request = new HttpRequest(builder);

        Response2 envelope = new ChainCall(client, request).execute();

        // Only status 200 counts as success; any other code, including other 2xx codes, throws
        // with two response headers in the message.
        if (envelope.code != 200) {
            String errorHeader = envelope.header(StringDecoder.decode(""));
            String detailHeader = envelope.header(StringDecoder.decode(""));
            throw new RuntimeException(StringDecoder.decode("") + errorHeader + StringDecoder.decode("") + detailHeader);
        }

        String body = envelope.body.string();
        JSONObject obj = new JSONObject(body);
        String encrypted = obj.getString(StringDecoder.decode(""));
        // The decoded bytes must be a 12-byte IV followed by the GCM ciphertext and tag, which is
        // the layout decryptGcm expects.
        byte[] ciphertext = Base64.decode(encrypted, Base64.NO_WRAP);
        return CryptoUtils.decryptGcm(ciphertext, sessionKey, StringDecoder.decode(""));
    }

    @Java2C.Method2C
    public static synchronized native String a();

    @Java2C.Method2C
    private static native String b() throws Exception;

}
