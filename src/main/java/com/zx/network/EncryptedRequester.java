/*
 * Sends a request built from json, token and said, and returns one string field from the decrypted
 * reply. Headers come from SyncReporter.buildParams over a(), and the body comes from a(json,
 * token, said). On status 200 the reply JSON holds a Base64 field that CryptoUtils.decryptGcm
 * decrypts under secretKey, and the plaintext is parsed again as JSON. This class only reads
 * secretKey and never assigns it.
 */
package com.zx.network;

import android.util.Base64;

import com.zx.module.annotation.Java2C;

import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.SecretKey;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class EncryptedRequester {
    public static SecretKey secretKey;
    public static byte[] keyBytes;
    public static final SecureRandom random = new SecureRandom();

    @Java2C.Method2C
    public static synchronized native String a();

    @Java2C.Method2C
    private static native String a(JSONObject json, String token, String said) throws Exception;

    public static String sendEncryptedRequest(JSONObject json, String token, String said) throws Exception {
        HttpRequest.Builder builder = new HttpRequest.Builder();
        HashMap<String, String> headers = SyncReporter.buildParams(a());
        builder.headers.clear();
        builder.headers.putAll(headers);
        HttpRequest.Builder urlBuilder = builder.url(StringDecoder.decode(""));
        urlBuilder.method = StringDecoder.decode("");
        urlBuilder.body = RequestBody.create(ContentType.parseOrNull(StringDecoder.decode("")), a(json, token, said));
        urlBuilder.tag = StringDecoder.decode("");
        Response2 response = new ChainCall(SyncReporter.client, new HttpRequest(builder)).execute();
        // Any status other than 200 skips decoding and throws a RuntimeException whose message
        // joins two response headers.
        if (response.code == 200) {
            String respBody = response.body.string();
            JSONObject respJson = new JSONObject(respBody);
            byte[] encryptedData = Base64.decode(respJson.getString(StringDecoder.decode("")), 2);
            // respBody is reused for the plaintext; the final getString throws JSONException if
            // the field is absent.
            respBody = CryptoUtils.decryptGcm(encryptedData, secretKey, StringDecoder.decode(""));
            return new JSONObject(respBody).getString(StringDecoder.decode(""));
        }
        throw new RuntimeException(StringDecoder.decode("") + response.header(StringDecoder.decode("")) + StringDecoder.decode("") + response.header(StringDecoder.decode("")));
    }
}
