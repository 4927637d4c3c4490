/*
 * Sends one HTTP request built from data and token. Headers come from SyncReporter.buildParams
 * over the string from a(), the body from a(data, token), and the request runs through
 * ChainCall.execute on SyncReporter.client. The response is discarded, so only a thrown exception
 * signals failure.
 */
package com.zx.network;

import com.zx.module.annotation.Java2C;

import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.SecretKey;

import unnamed.StringDecoder;

public class AuthRequester {
    public static SecretKey secretKey;
    public static byte[] keyBytes;
    public static final SecureRandom random = new SecureRandom();

    @Java2C.Method2C
    public static synchronized native String a();

    @Java2C.Method2C
    private static native String a(String data, String token) throws Exception;

    public static void sendRequest(String data, String token) throws Exception {
        HttpRequest.Builder builder = new HttpRequest.Builder();
        // a() is static synchronized, so concurrent senders take turns on the class lock while
        // producing the header input.
        HashMap<String, String> headers = SyncReporter.buildParams(a());
        // Clearing first means the request carries only the entries returned by buildParams.
        builder.headers.clear();
        builder.headers.putAll(headers);
        HttpRequest.Builder urlBuilder = builder.url(StringDecoder.decode(""));
        urlBuilder.method = StringDecoder.decode("");
        urlBuilder.body = RequestBody.create(ContentType.parseOrNull(StringDecoder.decode("")), a(data, token));
        urlBuilder.tag = StringDecoder.decode("");
        new ChainCall(SyncReporter.client, new HttpRequest(builder)).execute();
    }
}
