/*
 * Wraps one LogSink, built lazily through a holder class, behind static helpers that log at
 * priority 2 for verbose messages and priority 5 for warnings. Each helper catches any Throwable
 * raised while logging and prints its stack trace instead, so callers never see logging failures.
 */
package com.zx.network;

import android.content.Context;

import unnamed.StringDecoder;

public class Logger {
    /**
     * Sets the sink's tag, turns debug output off and sets level 1 before any message is logged.
     */
    public Logger() {
        Context context = ConfigStore.appContext;
        logger = new LogSink();
        logger.setTag(StringDecoder.decode(""));
        logger.setDebug(false);
        logger.setLevel(1);
    }

    public final LogSink logger;

    public static void logVerbose(String msg) {
        try {
            SingletonHolder.INSTANCE.logger.printer.log(2, null, msg, null);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void logWarn(String msg) {
        try {
            SingletonHolder.INSTANCE.logger.printer.log(5, null, msg, null);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * This overload logs only a throwable and passes a null message.
     */
    public static void logWarn(Throwable tr) {
        try {
            SingletonHolder.INSTANCE.logger.printer.log(5, null, null, tr);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void logWarn(String msg, Throwable tr) {
        try {
            SingletonHolder.INSTANCE.logger.printer.log(5, null, msg, tr);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Holder idiom: INSTANCE is built on first use, and the JVM runs class initialization once,
     * even across threads.
     */
    public static class SingletonHolder {
        public static final Logger INSTANCE = new Logger();
    }
}
