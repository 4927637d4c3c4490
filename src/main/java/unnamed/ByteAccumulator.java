/*
 * Accumulates a run of bytes into a growable buffer after a three-byte header. start arms it only
 * when the reported size equals capacity, write appends while armed, and consume closes the run
 * and marks it complete. reset clears both flags without touching the buffer.
 */
package unnamed;

import java.util.Arrays;

public final class ByteAccumulator {
    public boolean active;
    public byte[] buffer;
    public final int capacity;
    public boolean complete;
    public int remaining;

    public ByteAccumulator(int numBytes, int initialCapacity) {
        this.capacity = numBytes;
        // The three extra bytes reserve the header slots that start skips by setting remaining to
        // 3.
        this.buffer = new byte[initialCapacity + 3];
        this.buffer[2] = 1;
    }

    public void reset() {
        this.active = false;
        this.complete = false;
    }

    public boolean consume(int actualNumBytes) {
        if (!this.active) {
            return false;
        }
        this.remaining -= actualNumBytes;
        this.active = false;
        this.complete = true;
        return true;
    }

    public void write(byte[] data, int offset, int limit) {
        if (!this.active) {
            return;
        }
        int readLength = limit - offset;
        if (this.buffer.length < this.remaining + readLength) {
            // Grows to twice the needed length: with length 13, remaining 3 and 20 new bytes, 23
            // are needed, so the buffer becomes 46.
            this.buffer = Arrays.copyOf(this.buffer, (this.remaining + readLength) * 2);
        }
        System.arraycopy(data, offset, this.buffer, this.remaining, readLength);
        this.remaining += readLength;
    }

    public boolean isComplete() {
        return this.complete;
    }

    public void start(int foundPrefixDataSize) {
        boolean inactive = false;
        Preconditions2.checkState(this.active ? false : true);
        this.active = foundPrefixDataSize == this.capacity ? true : inactive;
        if (this.active) {
            this.remaining = 3;
            this.complete = false;
        }
    }
}
