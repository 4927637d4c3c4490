package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.function.Consumer;

/** A GET of a URL (a notice URL): its answer goes to one step, its failure to another. */
public final class TaskChain {
    private final Context context;
    private String url;
    private Consumer<String> then;
    private Consumer<VolleyError> error;

    private TaskChain(Context context) {
        this.context = context;
    }

    public static TaskChain with(Context context) {
        return new TaskChain(context);
    }

    public TaskChain setInput(String url) {
        this.url = url;
        return this;
    }

    public TaskChain thenMap(Consumer<String> then) {
        this.then = then;
        return this;
    }

    public TaskChain onError(Consumer<VolleyError> error) {
        this.error = error;
        return this;
    }

    public TaskChain build() {
        return this;
    }

    public void execute() {
        try {
            RequestQueues.getRequestQueue(context).add(new StringRequest(Request.Method.GET, url,
                    answer -> { if (then != null) then.accept(answer); },
                    e -> { if (error != null) error.accept(e); }));
        } catch (RuntimeException e) {
            if (error != null) error.accept(new VolleyError(e));
        }
    }
}
