package unnamed;

import java.io.IOException;

/**
 * A reusable reader for EBML variable length integers.
 */
public final class VarintReader {

  public static final long[] VARINT_LENGTH_MASKS = new long[] {
      0x80L, 0x40L, 0x20L, 0x10L, 0x08L, 0x04L, 0x02L, 0x01L
  };

  public final byte[] scratch;
  public int state;
  public int varintLength;

  /**
   * Constructs an instance.
   */
  public VarintReader() {
    scratch = new byte[8];
  }

  /**
   * Resets the reader.
   */
  public void reset() {
    state = 0;
    varintLength = 0;
  }

  /**
   * Reads a varint from {@code input}.
   *
   * @param input                 The {@link ExtractorInput} from which to read the varint.
   * @param allowEndOfInput       If {@code true}, {@code -1} will be returned if the varint could not be
   *                              read because the end of the input was reached before any data was read. If
   *                              {@code false}, an exception will be thrown if the end of the input is reached.
   * @param removeLengthMask      Removes the variable length integer mask from the value
   * @param maximumAllowedLength Maximum allowed length in bytes of the variable length integer
   * @return The read varint, {@code -1} if the varint could not be read and {@code allowEndOfInput} is
   *     {@code true}, or {@code -2} if its length exceeds {@code maximumAllowedLength}.
   * @throws IOException If a problem occurred reading from the input.
   */
  public long readVarint(ExtractorInput input, boolean allowEndOfInput,
      boolean removeLengthMask, int maximumAllowedLength) throws IOException {
    if (state == 0) {
      // Read enough to figure out the total length.
      if (!input.readFullyOrEnd(scratch, 0, 1, allowEndOfInput)) {
        return -1L;
      }
      varintLength = findLengthFromFirstByte(scratch[0] & 0xFF);
      if (varintLength == -1) {
        throw new IllegalStateException("No valid varint length mask found");
      }
      state = 1;
    }

    if (varintLength > maximumAllowedLength) {
      // The varint value is too large.
      state = 0;
      return -2L;
    }

    if (varintLength != 1) {
      // If the length value was already read, scratch[0] will already have been initialized with it.
      input.readFully(scratch, 1, varintLength - 1);
    }

    state = 0;
    return assembleVarint(scratch, varintLength, removeLengthMask);
  }

  /**
   * Returns the last read varint's length. Value is undefined if {@link
   * #readVarint(ExtractorInput, boolean, boolean, int)} method wasn't yet executed.
   *
   * @return last read varint length
   */
  public int getLastLength() {
    return varintLength;
  }

  /**
   * Returns the length in bytes of a varint, given its encoded first byte.
   *
   * @param firstByte The first byte of the varint.
   * @return The varint length in bytes, or {@code -1} if the input is invalid.
   */
  public static int findLengthFromFirstByte(int firstByte) {
    for (int i = 0; i < VARINT_LENGTH_MASKS.length; i++) {
      if ((firstByte & VARINT_LENGTH_MASKS[i]) != 0) {
        return i + 1;
      }
    }
    return -1;
  }

  /**
   * Assembles a varint from the <code>buffer</code>. Treats the first byte as the most significant
   * byte of the varint.
   *
   * @param buffer    Buffer to read variable length integer from.
   * @param length    Length of the variable length integer to read.
   * @param mask Should variable length integer mask be removed
   * @return Value that was read from buffer.
   */
  public static long assembleVarint(byte[] buffer, int length, boolean mask) {
    long varint = buffer[0] & 0xFF;
    if (mask) {
      varint &= ~VARINT_LENGTH_MASKS[length - 1];
    }
    for (int i = 1; i < length; i++) {
      varint = (varint << 8) | (buffer[i] & 0xFF);
    }
    return varint;
  }

}
