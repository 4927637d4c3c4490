/*
 * Reads a long at an offset through the given buffer; may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface ByteSource {
    long readLong(ByteBuffer buffer, long offset) throws IOException;
}
