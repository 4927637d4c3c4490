package unnamed;

/**
 * Provides bitwise read access to an underlying {@code byte[]}.
 */
public final class BitReader2 {

    public final byte[] data;
    public final int length;
    public int byteOffset;
    public int bitOffset;

    /**
     * Creates a new instance that uses {@code data} as its underlying data.
     */
    public BitReader2(byte[] data) {
        this.data = data;
        length = data.length;
    }

    /**
     * Reads up to 32 bits.
     *
     * @param numBits The number of bits to read.
     * @return an integer whose bottom {@code numBits} bits hold the read data.
     */
    public int readBits(int numBits) {
        int byteRead = byteOffset;
        // Bits still available in the current byte.
        int bitsRead = Math.min(numBits, 8 - bitOffset);
        int returnValue = ((data[byteRead++] & 0xFF) >> bitOffset) & (0xFF >> (8 - bitsRead));
        while (bitsRead < numBits) {
            returnValue |= (data[byteRead++] & 0xFF) << bitsRead;
            bitsRead += 8;
        }

        advance(numBits);

        // The return value might have more bits set than needed. Clear any extra most significant bits.
        return returnValue & (0xFFFFFFFF >>> (32 - numBits));
    }

    /**
     * Returns the current read position expressed as a bit offset from the start of the data.
     */
    public int getBitPosition() {
        return byteOffset * 8 + bitOffset;
    }

    public final void assertInBounds() {
        Preconditions2.checkState(
                byteOffset >= 0 && ((byteOffset < length) || (byteOffset == length && bitOffset == 0)));
    }

    /**
     * Reads the next bit.
     *
     * @return Returns {@code true} for bit value 1, and {@code false} for bit value 0.
     */
    public boolean readBit() {
        boolean returnValue = (((data[byteOffset] & 0xFF) >> bitOffset) & 1) == 1;
        advance(1);
        return returnValue;
    }

    /**
     * Advances the read position by {@code bitsToAdvance} bits.
     */
    public void advance(int bitsToAdvance) {
        byteOffset += bitsToAdvance / 8;
        bitOffset += bitsToAdvance % 8;
        if (bitOffset > 7) {
            byteOffset++;
            bitOffset -= 8;
        }
        assertInBounds();
    }
}
