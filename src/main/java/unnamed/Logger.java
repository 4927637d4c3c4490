/*
 * getInstance reuses a released entry or makes a new one, the setters chain, and print writes it
 * through android.util.Log. release clears the fields and pushes the entry onto a pool that is
 * shared by all threads and locked on itself. After release, a caller must not touch the entry,
 * because another thread may already be refilling it.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayDeque;

/** One log entry, taken from a pool with {@link #getInstance}, filled in, printed, and given back with {@link #release}. */
public class Logger {

    private static final ArrayDeque<Logger> POOL = new ArrayDeque<>();

    /**
     * Stays DEBUG: nothing shown changes it, and release keeps it.
     */
    private int level = Log.DEBUG;
    private String tag;
    private int stackDepth;
    private String threadName;
    private String message;

    public static Logger getInstance() {
        synchronized (POOL) {
            Logger logger = POOL.poll();
            return logger != null ? logger : new Logger();
        }
    }

    public Logger setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public Logger setStackDepth(int stackDepth) {
        this.stackDepth = stackDepth;
        return this;
    }

    public Logger setThreadName(String threadName) {
        this.threadName = threadName;
        return this;
    }

    public Logger setMessage(String message) {
        this.message = message;
        return this;
    }

    public Logger build() {
        return this;
    }

    public int getLevel() {
        return level;
    }

    public void print() {
        // Prints a line such as "[main] hello"; tag and stackDepth are not part of the text.
        Log.println(level, tag, "[" + threadName + "] " + message);
    }

    public void release() {
        tag = null;
        stackDepth = 0;
        threadName = null;
        message = null;
        synchronized (POOL) {
            // push and poll both use the deque's head, so the entry released last is the one
            // reused first.
            POOL.push(this);
        }
    }

    public void log(String message) {
        setMessage(message).print();
    }
}
