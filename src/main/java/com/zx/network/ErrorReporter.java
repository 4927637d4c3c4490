package com.zx.network;

/**
 * Reports a failure of the library's work to its log, with the text of where it happened.
 */
public class ErrorReporter {
    public static void report(Throwable t, StringBuilder where) {
        Logger.logWarn(where.toString(), t);
    }
}
