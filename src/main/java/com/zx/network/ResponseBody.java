/*
 * Wraps a response InputStream with its content type and length. bytes reads the whole stream into
 * memory, closes it whatever happens, and checks the count against a known length. string decodes
 * those bytes as UTF-8, and close shuts the stream quietly. Every instance method casts this to
 * StreamBody, the subclass that create builds.
 */
package com.zx.network;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import unnamed.StringDecoder;

public abstract class ResponseBody implements Closeable {
    public static ResponseBody create(final ContentType contentType, final long contentLength, final InputStream stream) {
        // A null stream is rejected at creation, so the stream field of a created body is never
        // null.
        if (stream == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        } else {
            return new StreamBody(contentType, contentLength, stream);
        }
    }

    /**
     * Reads the stream to its end and then closes it, so a second call cannot return the same
     * bytes again.
     */
    public final byte[] bytes() throws IOException {
        StreamBody streamBody = (StreamBody) this;
        long contentLength = streamBody.contentLength;
        // A length above Integer.MAX_VALUE cannot fit in one byte array, so it is rejected before
        // reading.
        if (contentLength > 2147483647L) {
            throw new IOException(StringDecoder.decode("") + contentLength);
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        InputStream input = streamBody.stream;
        byte[] buffer = new byte[1024];
        try {
            while (true) {
                int read = input.read(buffer);
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
            }
        } finally {
            IoUtil.closeQuietly(input);
        }
        byte[] bytes = output.toByteArray();
        // A known content length must match the number of bytes read.
        if (contentLength != -1L && contentLength != bytes.length) {
            // -1 means unknown and skips this check. For example, a declared length of 10 with 8
            // bytes read throws.
            throw new IOException(StringDecoder.decode("")
                    + contentLength
                    + StringDecoder.decode("")
                    + bytes.length
                    + StringDecoder.decode(""));
        }
        return bytes;
    }

    public final String string() throws IOException {
        // The content type's charset is not consulted; UTF-8 is always used.
        byte[] bytes = this.bytes();
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public void close() {
        IoUtil.closeQuietly(((StreamBody)this).stream);
    }

    static class StreamBody extends ResponseBody {
        final ContentType contentType;
        final long contentLength;
        final InputStream stream;

        StreamBody(ContentType contentType, long contentLength, InputStream stream) {
            this.contentType = contentType;
            this.contentLength = contentLength;
            this.stream = stream;
        }
    }
}
