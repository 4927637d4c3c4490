/*
 * Buffered output stream that can be closed and then pointed at a new target for reuse. close
 * marks the stream closed, flushes, closes the wrapped stream and rethrows the first failure
 * through ArraySearch.throwUnchecked; reset swaps in a new target, empties the buffer and clears
 * the closed flag.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ReusableBufferedOutputStream extends BufferedOutputStream {
    /**
     * Set by close and cleared by reset.
     */
    public boolean closed;

    public ReusableBufferedOutputStream(OutputStream out) {
        super(out);
    }

    public ReusableBufferedOutputStream(OutputStream out, int size) {
        super(out, size);
    }

    @Override
    public void close() throws IOException {
        closed = true;
        // The wrapped stream is closed even when flushing fails; a flush error takes precedence
        // over a close error.
        Throwable thrown = null;
        try {
            flush();
        } catch (Throwable e) {
            thrown = e;
        }
        try {
            out.close();
        } catch (Throwable e) {
            if (thrown == null) {
                thrown = e;
            }
        }
        if (thrown != null) {
            ArraySearch.throwUnchecked(thrown);
        }
    }

    /**
     * Points this stream at {@code out} and discards the buffered content. The stream must have
     * been closed before.
     */
    public void reset(OutputStream out) {
        Preconditions2.checkNotClosed(closed);
        this.out = out;
        // Zeroing count drops any bytes still buffered, so they never reach the new target.
        count = 0;
        closed = false;
    }
}
