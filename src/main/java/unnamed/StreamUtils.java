/*
 * Stream helpers for copying with a progress callback, closing without errors, and reading a
 * stream to its end.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
    /**
     * bufferSize must be positive, since a zero-length read returns 0 and never reaches end of
     * stream. A true result means the copy reached end of stream and was flushed. A false result
     * means the callback stopped it.
     */
    public static boolean copyStream(InputStream in, OutputStream out, AdConfigChain callback, int bufferSize) throws IOException {
        int total;
        int size = in.available();
        if (size <= 0) {
            // The size only feeds the progress percentage, so it is never zero there and the
            // division is defined.
            size = 512000;
        }
        byte[] buffer = new byte[bufferSize];
        // A check before any read lets the callback stop the copy at 0 bytes.
        if (shouldContinueCopy(callback, 0, size)) {
            return false;
        }
        int total2 = 0;
        while (true) {
            int read = in.read(buffer, 0, bufferSize);
            if (-1 == read) {
                break;
            }
            out.write(buffer, 0, read);
            total = total2 + read;
            if (shouldContinueCopy(callback, total, size)) {
                return false;
            }
            total2 = total;
        }
        out.flush();
        return true;
    }

    public static boolean shouldContinueCopy(AdConfigChain callback, int copied, int total) {
        // True stops the copy. That needs a callback that returns false while progress is under 75
        // percent. For example, 500 of 1000 bytes is 50 percent and stops the copy, while 800 of
        // 1000 is 80 percent and continues regardless. A null callback never stops it.
        return callback != null && !callback.onBytesCopied(copied, total) && ((copied * 100) / total) < 75;
    }

    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * An IOException leaves read at -1 and ends the loop like end of stream. Any other Throwable
     * closes the stream and is rethrown.
     */
    public static void drain(InputStream in) {
        byte[] buffer = new byte[32768];
        while (true) {
            int read = -1;
            try {
                read = in.read(buffer, 0, buffer.length);
            } catch (IOException ignored) {
            } catch (Throwable th) {
                closeQuietly(in);
                throw th;
            }
            if (read == -1) {
                closeQuietly(in);
                return;
            }
        }
    }

    public interface AdConfigChain {
        boolean onBytesCopied(int copied, int total);
    }
}
