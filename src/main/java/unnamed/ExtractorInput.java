package unnamed;

import java.io.IOException;

/** Media input that VarintReader reads from. */
public interface ExtractorInput {

    /**
     * Reads {@code length} bytes into {@code target} at {@code offset}.
     *
     * @return {@code false} if {@code allowEndOfInput} and the input ended before any byte was read.
     */
    boolean readFullyOrEnd(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    void readFully(byte[] target, int offset, int length) throws IOException;
}
