/*
 * Performs the exchange on the chain's HttpURLConnection. It writes the buffered request body when
 * output is enabled, then gathers status, headers, content type, length and message into a
 * Response2 that also keeps the request.
 */
package com.zx.network;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import unnamed.StringDecoder;

public class ConnectionInterceptor implements Interceptor {
    @Override
    public Response2 intercept(Chain chain) throws IOException {
        // The casts require a RealInterceptorChain and a BufferedRequestBody; any other type
        // throws ClassCastException.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        HttpRequest request = realChain.request;
        HttpURLConnection conn = realChain.connection;
        if (conn.getDoOutput() && request.body != null) {
            OutputStream os = conn.getOutputStream();
            BufferedRequestBody body = (BufferedRequestBody) request.body;
            os.write(body.bytes, body.offset, body.byteCount);
            IoUtil.closeQuietly(os);
        }
        int statusCode = conn.getResponseCode();
        Map map = conn.getHeaderFields();
        // A decoded default content type applies unless the connection reports its own.
        ContentType contentType = ContentType.parseOrNull(StringDecoder.decode(""));
        if (conn.getContentType() != null) {
            contentType = ContentType.parseOrNull(conn.getContentType());
        }
        // getContentLength returns -1 when the length is unknown, and that value passes through
        // unchanged.
        long contentLength = (long) conn.getContentLength();
        String statusMessage = conn.getResponseMessage();
        Response2.Builder builder = new Response2.Builder();
        builder.code = statusCode;
        builder.headers = new HashMap<>(map);
        builder.message = statusMessage;
        // Only status 200 reads getInputStream; any other code, other 2xx included, reads
        // getErrorStream.
        builder.body = ResponseBody.create(contentType, contentLength, statusCode == 200 ? conn.getInputStream() : conn.getErrorStream());
        builder.request = request;
        return builder.build();
    }
}
