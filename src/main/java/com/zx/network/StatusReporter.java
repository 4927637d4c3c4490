/*
 * start queues StatsReportTask on the network executor. reportStatus posts the SessionInfo fields
 * as request type 4 and passes the answer text to the listener under the name "status".
 */
package com.zx.network;

import com.zx.module.base.Callback;
import com.zx.module.base.Listener;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reports the session to the server and tells the listener the answer.
 */
public class StatusReporter {
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final AtomicBoolean running = new AtomicBoolean(false);
    public final Listener listener;

    public StatusReporter(Listener listener) {
        // The caller's listener is wrapped together with this reporter, so every onMessage goes
        // through ListenerWrapper first.
        this.listener = new ListenerWrapper(this, listener);
    }

    public void start() {
        // started is set but never checked here, so each call to start queues another task.
        started.set(true);
        ThreadPools.Holder.instance.networkExecutor.execute(new StatsReportTask(this));
    }

    public static void reportStatus(final StatusReporter reporter) throws Exception {
        SessionInfo si = SessionInfo.Holder.INSTANCE;
        JSONObject body = new JSONObject();
        body.put("session_id", si.sessionId);
        body.put("session_count", si.sessionCount);
        body.put("start_time", si.startTime);
        // running is set before the blocking post, so it is already true even if the request
        // throws.
        reporter.running.set(true);
        NetworkProbe.Holder.INSTANCE.checkNetwork(body, new Callback() {
            @Override
            public void callback(String result) {
                reporter.listener.onMessage("status", result);
            }
        }, 4);
    }
}
