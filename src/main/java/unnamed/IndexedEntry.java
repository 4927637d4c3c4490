/*
 * Reads one fixed-size entry of two longs from a byte source, starting at a base address offset by
 * the entry index.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IndexedEntry extends AbstractEntry {
    public IndexedEntry(ByteSource source, ByteOrderFlags byteOrder, long rva, int i) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(byteOrder.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Each entry spans 16 bytes, so index 2 starts 32 bytes past the given rva.
        rva += 16*i;
        first = source.readLong(buffer, rva);
        second = source.readLong(buffer, rva + 8);
    }
}
