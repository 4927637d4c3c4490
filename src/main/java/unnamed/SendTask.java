/*
 * Bundles the ten arguments of one ReportClient.executeRequest call so the request can be queued
 * as a Runnable; run passes them on unchanged and in the same order.
 */
package unnamed;

import com.android.volley.Response;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/** Sends the device report once its parameters are gathered (with or without the device id). */
public final class SendTask implements Runnable {
    private final ReportClient client;
    /**
     * A raw Set, handed on as is.
     */
    private final Set keys;
    private final JSONObject params;
    private final String url;
    private final boolean reportAllKey;
    private final Response.Listener listener;
    private final Response.ErrorListener errorListener;
    private final boolean care;
    private final long delayTime;
    /**
     * The same AtomicBoolean object as the caller's, so the client sees its value at run time, not
     * at construction.
     */
    private final AtomicBoolean idReady;

    public SendTask(ReportClient client, Set keys, JSONObject params, String url, boolean reportAllKey,
                    Response.Listener listener, Response.ErrorListener errorListener, boolean care, long delayTime,
                    AtomicBoolean idReady) {
        this.client = client;
        this.keys = keys;
        this.params = params;
        this.url = url;
        this.reportAllKey = reportAllKey;
        this.listener = listener;
        this.errorListener = errorListener;
        this.care = care;
        this.delayTime = delayTime;
        this.idReady = idReady;
    }

    @Override
    public void run() {
        // Each run makes a new executeRequest call with the same arguments.
        client.executeRequest(keys, params, url, reportAllKey, listener, errorListener, care, delayTime, idReady);
    }
}
