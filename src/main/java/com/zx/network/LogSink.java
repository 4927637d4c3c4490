package com.zx.network;

import android.util.Log;

/**
 * The library's log: entries formatted by its printer, written to the system log when debugging or at its level and above.
 */
public class LogSink implements LogWriter {
    public final LogPrinter printer = new LogPrinter(this);
    public boolean debug;
    public int level;

    public void setTag(String tag) {
        printer.prefix = tag;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public void write(int priority, String tag, String message) {
        if (debug || priority >= level) {
            Log.println(priority, tag, message);
        }
    }
}
