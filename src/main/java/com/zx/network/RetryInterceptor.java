/*
 * Fills in default request headers, sends the request through the chain on a freshly opened
 * HttpURLConnection, and returns a response tied to the caller's original request. Body headers
 * come from the BufferedRequestBody: its content type, then one of two headers depending on
 * whether the length is known. When the caller set neither of two particular headers, one is added
 * and transparentGzip is set. The response body is then unwrapped through GZIPInputStream if its
 * encoding header matches, so a caller who set those headers gets the body untouched.
 */
package com.zx.network;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.zip.GZIPInputStream;

import unnamed.StringDecoder;

public class RetryInterceptor implements Interceptor {
    @Override
    public Response2 intercept(Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain)chain;
        HttpRequest userRequest = realChain.request;
        HttpRequest.Builder builder = new HttpRequest.Builder(userRequest);
        // openConnection only creates the connection object; proceed receives it together with the
        // rewritten request.
        HttpURLConnection urlConnection = (HttpURLConnection) userRequest.url.openConnection();
        RequestBody requestBody = userRequest.body;
        if(requestBody != null) {
            // Any body other than BufferedRequestBody fails this cast with ClassCastException.
            BufferedRequestBody bufferedRequestBody = (BufferedRequestBody)requestBody;
            ContentType contentType = bufferedRequestBody.contentType;
            if(contentType != null) {
                builder.headers.put(StringDecoder.decode(""), contentType.value);
            }

            long contentLength = bufferedRequestBody.contentLength;
            // -1 means unknown length. Each branch puts one header and removes the other, so the
            // two are never both set from here.
            if(contentLength != -1L) {
                builder.headers.put(StringDecoder.decode(""),
                        Long.toString(contentLength));
                builder.headers.remove(StringDecoder.decode(""));
            } else {
                builder.headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
                builder.headers.remove(StringDecoder.decode(""));
            }
        }

        // Presence is tested on the original request's headers, not on the builder.
        if(userRequest.headers.get(StringDecoder.decode("")) == null) {
            builder.headers.put(StringDecoder.decode(""), userRequest.url.getHost());
        }

        if(userRequest.headers.get(StringDecoder.decode("")) == null) {
            builder.headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        boolean transparentGzip = false;
        if(userRequest.headers.get(StringDecoder.decode("")) == null && userRequest.headers.get(StringDecoder.decode("")) == null) {
            transparentGzip = true;
            builder.headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        HttpRequest requestWithHeader = new HttpRequest(builder);
        Response2 networkResponse = realChain.proceed(requestWithHeader, urlConnection);
        Response2.Builder responseBuilder = new Response2.Builder(networkResponse);
        // The response reports the caller's request, not the copy with added headers.
        responseBuilder.request = userRequest;
        if(transparentGzip) {
            String contentEncoding = networkResponse.header(StringDecoder.decode(""));
            // Calling equalsIgnoreCase on the decoded constant makes a missing header compare
            // false instead of throwing.
            if(StringDecoder.decode("").equalsIgnoreCase(contentEncoding) &&
                    networkResponse.body != null) {
                ResponseBody responseBody = networkResponse.body;
                GZIPInputStream gzippedResponseBody = new GZIPInputStream(((ResponseBody.StreamBody)responseBody).stream);
                // The length is -1 because the decompressed size is unknown; ResponseBody.bytes
                // skips its length check for -1.
                responseBuilder.body = ResponseBody.create(((ResponseBody.StreamBody)responseBody).contentType, -1L, gzippedResponseBody);
                responseBuilder.headers.remove(StringDecoder.decode(""));
                responseBuilder.headers.remove(StringDecoder.decode(""));
            }
        }
        Response2 response = responseBuilder.build();
        return response;
    }
}
