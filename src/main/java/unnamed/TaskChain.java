/*
 * Wraps one Volley GET. A Builder, or the chain with, setInput, thenMap and onError, sets the URL
 * and listeners, and execute queues the request on a queue that all instances share. run, build,
 * create, input and from are aliases, so either style ends with run or execute.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

/** A GET of one address (a bid's notice or tracking address): its answer goes to then, its failure to onError. */
public class TaskChain {
    private static RequestQueue queue;

    public final Context context;
    public String url;
    public Response.Listener<String> listener;
    public Response.ErrorListener errorListener;

    /**
     * Copies the builder's fields, so later changes to the builder do not affect this request.
     */
    public TaskChain(Builder builder) {
        context = builder.context;
        url = builder.url;
        listener = builder.listener;
        errorListener = builder.errorListener;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static Builder of(Context context) {
        return new Builder(context);
    }

    public void run() {
        execute();
    }

    public void execute() {
        // The class lock means only one shared queue is ever created, and it is built with the
        // first caller's context.
        synchronized (TaskChain.class) {
            if (queue == null) {
                queue = ClientFactory.createClient("ad_notice", context);
            }
        }
        try {
            // This StringRequest constructor issues a GET to url, and the answer and error go to
            // the listeners set at that moment.
            queue.add(new StringRequest(url, listener, errorListener));
        } catch (RuntimeException e) {
            // an address Volley can't request fails like an answer that never came
            if (errorListener != null) {
                // The VolleyError keeps the thrown exception as its cause; when no error listener
                // is set, the failure is dropped.
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
    }

    public static class Builder {
        public final Context context;
        public String url;
        public Response.Listener<String> listener;
        public Response.ErrorListener errorListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder input(String url) {
            this.url = url;
            return this;
        }

        public Builder from(String url) {
            return input(url);
        }

        public Builder then(Response.Listener<String> listener) {
            this.listener = listener;
            return this;
        }

        public Builder onError(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public TaskChain create() {
            return new TaskChain(this);
        }

        public TaskChain build() {
            return create();
        }
    }

    // The same GET set up step by step
    public static TaskChain with(Context context) {
        // Starts from an empty builder, so url and the listeners stay null until setInput, thenMap
        // or onError sets them.
        return new TaskChain(new Builder(context));
    }

    public TaskChain setInput(String url) {
        this.url = url;
        return this;
    }

    public TaskChain thenMap(java.util.function.Consumer<String> then) {
        // Adapts the Consumer to Volley's listener and replaces any listener set before.
        listener = then::accept;
        return this;
    }

    public TaskChain onError(java.util.function.Consumer<VolleyError> error) {
        errorListener = error::accept;
        return this;
    }

    public TaskChain build() {
        return this;
    }
}
