package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/** A GET of a report URL (win/loss notices, price reports) with what to do with the answer and with a failure. */
public final class TaskChain {
    private final Context context;
    private final String url;
    private final Response.Listener<String> listener;
    private final Response.ErrorListener errorListener;

    private TaskChain(Builder builder) {
        context = builder.context;
        url = builder.url;
        listener = builder.listener;
        errorListener = builder.errorListener;
    }

    public static Builder of(Context context) {
        return new Builder(context);
    }

    public void run() {
        RequestQueues.getRequestQueue(context).add(new StringRequest(Request.Method.GET, url, listener, errorListener));
    }

    public static final class Builder {
        private final Context context;
        private String url;
        private Response.Listener<String> listener;
        private Response.ErrorListener errorListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder from(String url) {
            this.url = url;
            return this;
        }

        public Builder then(Response.Listener<String> listener) {
            this.listener = listener;
            return this;
        }

        public Builder onError(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public TaskChain build() {
            return new TaskChain(this);
        }
    }
}
