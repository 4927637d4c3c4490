/*
 * Offers two static logging calls gated by a public, mutable debug flag that defaults to true.
 * Only logError produces output: it always passes the message, or a fixed fallback when null, to
 * Logger.logVerbose, whatever the flag's value.
 */
package com.zx.network;

import unnamed.StringDecoder;

public class DebugLog {


    /**
     * 是否是debug模式
     */
    public static boolean debug = true;

    /**
     * @param log 信息
     */
    public static void logError(String log) {
        // debug模式下只构建日志文本,不输出
        if (debug) {
            String tag = StringDecoder.decode("");
            String msg = LogBuilder.create(StringDecoder.decode("")).append(log == null ? StringDecoder.decode("") : log).append(StringDecoder.decode("")).toString();
        }
        // This call sits outside the debug check, so it runs even when debug is false.
        Logger.logVerbose(log == null ? StringDecoder.decode("") : log);
    }

    /***
     * @param log 信息
     */
    public static void logDebug(String log) {
        // debug模式下只构建日志文本,不输出
        if (debug) {
            String tag = StringDecoder.decode("");
            String msg = LogBuilder.create(StringDecoder.decode("")).append(log == null ? StringDecoder.decode("") : log).append(StringDecoder.decode("")).toString();
        }
    }

}
