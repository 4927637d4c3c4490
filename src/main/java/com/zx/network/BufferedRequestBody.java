/*
 * Holds a body as byteCount bytes of the given array starting at offset, with its content type;
 * contentLength always equals byteCount widened to long, and the array is kept as passed.
 */
package com.zx.network;

/**
 * A request body held in memory.
 */
public class BufferedRequestBody extends RequestBody {
    public final ContentType contentType;
    public final long contentLength;
    public final int byteCount;
    public final byte[] bytes;
    public final int offset;

    public BufferedRequestBody(ContentType contentType, int byteCount, byte[] bytes, int offset) {
        this.contentType = contentType;
        this.contentLength = byteCount;
        this.byteCount = byteCount;
        this.bytes = bytes;
        this.offset = offset;
    }
}
