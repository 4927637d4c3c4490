/*
 * Starts a new session in the shared SessionInfo by stamping a start time, a UUID-based id and a
 * session count stored in the AppComponent cache under key 24. It then asks StatusReporter to
 * report. Failures in this bookkeeping are only logged, but reporting requires reporter.started to
 * be set.
 */
package com.zx.network;

import android.text.TextUtils;

import java.util.UUID;

import unnamed.StringDecoder;

public class StatsReportTask implements Runnable {
    public final StatusReporter reporter;

    public StatsReportTask(StatusReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void run() {
        SessionInfo si = SessionInfo.Holder.INSTANCE;
        try {
            si.startTime = System.currentTimeMillis();
            si.sessionId = UUID.randomUUID().toString().replaceAll(StringDecoder.decode(""), "");
            AppComponent config = AppComponent.Holder.INSTANCE;
            String pdc = config.cache.getValue(24);
            // If no count is stored, the in-memory count is kept as it is. A stored "4" becomes 5
            // after the increment.
            if (!TextUtils.isEmpty(pdc)) {
                // Non-numeric text throws here, and the catch below then skips both the increment
                // and the save.
                int curdc = Integer.parseInt(pdc);
                si.sessionCount = curdc;
            }
            si.sessionCount++;
            config.cache.put(24, String.valueOf(si.sessionCount), true);

            Logger.logVerbose(StringDecoder.decode("") + si.startTime + StringDecoder.decode("") + si.sessionId + StringDecoder.decode("") + si.sessionCount);
        } catch (Throwable t) {
            Logger.logWarn(t);
        }

        if (reporter.started.get()) {
            try {
                StatusReporter.reportStatus(reporter);
            } catch (Throwable t) {
                // A reporting failure goes to the listener with code 10000 and the exception
                // message, then to ErrorReporter.
                reporter.listener.onMessage(StringDecoder.decode(""), JsonPayload.toJson(10000, t.getMessage()));
                ErrorReporter.report(t, new StringBuilder().append(StringDecoder.decode("")));
            }
        } else {
            // Unlike the other failures, this one escapes run and reaches whatever executes the
            // task.
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }


}
