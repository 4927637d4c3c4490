/*
 * Formats a log entry and hands it to the wrapped LogWriter. The tag is the given tag or prefix
 * joined with a caller label. A throwable's stack trace is appended to the message or used as the
 * message, and text that parses as a JSON object or array is re-indented. A source location is
 * added when there is no throwable. Caller details come from the current thread's stack at
 * stackDepth.
 */
package com.zx.network;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class LogPrinter implements LogHandler {
    public String prefix = "";
    public LogWriter logger;
    /**
     * Index into Thread.getStackTrace() of the frame reported as the caller; it counts the frames
     * between the caller and log, so adding a wrapper layer shifts it.
     */
    public int stackDepth = 8;

    public LogPrinter(LogWriter writer) {
        this.logger = Checks.notNull(writer);
    }

    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        String str = "";
        String location = "";
        try {
            // If the stack is shorter than stackDepth, the index throws and str stays blank, so
            // the tag gets no caller part.
            StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[this.stackDepth];
            String format = StringDecoder.decode("");
            String className = stackTraceElement.getClassName();
            // Only the simple class name after the last separator is kept, together with the
            // method name.
            str = String.format(format, className.substring(className.lastIndexOf(StringDecoder.decode("")) + 1), stackTraceElement.getMethodName());
        } catch (Throwable th) {
        }
        tag = TextUtils.isEmpty(tag) ? this.prefix : tag;
        // An empty given tag falls back to prefix; if both are empty, the tag is just the caller
        // label.
        tag = !TextUtils.isEmpty(tag) ? tag + StringDecoder.decode("") + str : str;
        // With both a throwable and a message the trace is appended; with only a throwable the
        // trace becomes the message.
        if (!(t == null || message == null)) {
            message = message + StringDecoder.decode("") + stackTraceToString(t);
        }
        if (!(t == null || message != null)) {
            message = stackTraceToString(t);
        }
        if (TextUtils.isEmpty(message)) {
            message = StringDecoder.decode("");
        }
        // Trimming comes before the delimiter checks so surrounding whitespace cannot block JSON
        // detection; a failed parse leaves the text unchanged.
        message = message.trim();
        if (message.startsWith(StringDecoder.decode("")) && message.endsWith(StringDecoder.decode(""))) {
            try {
                message = new JSONObject(message).toString(2);
            } catch (Throwable th2) {
            }
        }
        if (message.startsWith(StringDecoder.decode("")) && message.endsWith(StringDecoder.decode(""))) {
            try {
                message = new JSONArray(message).toString(2);
            } catch (Throwable th3) {
            }
        }
        try {
            StackTraceElement stackTraceElement2 = Thread.currentThread().getStackTrace()[this.stackDepth];
            String format2 = StringDecoder.decode("");
            String className2 = stackTraceElement2.getClassName();
            location = String.format(format2, new Object[]{className2.substring(className2.lastIndexOf(StringDecoder.decode("")) + 1) + StringDecoder.decode(""), Integer.valueOf(stackTraceElement2.getLineNumber())});
        } catch (Throwable th4) {
        }
        // Entries with a throwable get no location suffix; their trace already lists frame
        // positions.
        if (t == null) {
            message = message + " " + location;
        }
        this.logger.write(priority, tag, message);
    }

    /**
     * Prints t and its cause chain, as printStackTrace writes them, into a string; a null t throws
     * NullPointerException.
     */
    public static String stackTraceToString(Throwable t) {
        for (Throwable throwable = t; throwable != null; throwable = throwable.getCause()) {
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintWriter pw = new PrintWriter(baos, false);
        t.printStackTrace(pw);
        pw.flush();
        return baos.toString();
    }
}
