/*
 * Builds request bodies from text or bytes. Text is always encoded as UTF-8 and handed to the byte
 * overload, which wraps the array and its length in a BufferedRequestBody.
 */
package com.zx.network;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import unnamed.StringDecoder;

public abstract class RequestBody {
    public static RequestBody create( ContentType mediaType, String content) {
        // The looked-up charset is not used; the content is always encoded as UTF-8.
        Charset.forName(StringDecoder.decode(""));
        // A media type without a charset is replaced by the result of parsing its text with a
        // suffix appended; a null media type is passed on as null.
        if (mediaType != null && mediaType.charset() == null) {
            Charset.forName(StringDecoder.decode(""));
            ContentType newMediaType = ContentType.parseOrNull(mediaType + StringDecoder.decode(""));
            mediaType = newMediaType;
        }

        return create(mediaType, content.getBytes(StandardCharsets.UTF_8));
    }

    public static RequestBody create(ContentType mediaType, byte[] content) {
        // A null array throws NullPointerException here. With offset 0 and count equal to the
        // length, the bounds check cannot fail for any array.
        int byteCount = content.length;
        long arrayLength = content.length;
        long offset = 0;
        long count = byteCount;
        // Offset and count must lie within the array.
        if ((offset | count) < 0L || offset > arrayLength || arrayLength - offset < count) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return new BufferedRequestBody(mediaType, byteCount, content, 0);
    }
}
