package unnamed;

import java.util.List;

/** The load task of a handler: its ad listener(s), its state, and the callback its result goes to. */
public class AdTask {
    public AdCallback4 listener;
    public List<AdCallback4> listeners;
    public Object state;
    public AdCallback resultCallback;

    public AdTask(AdCallback4 listener, List<AdCallback4> listeners) {
        this.listener = listener;
        this.listeners = listeners;
    }

    public AdCallback4 getListener() {
        return listener;
    }

    public List<AdCallback4> getListeners() {
        return listeners;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public void handleResult(AdCallback callback) {
        this.resultCallback = callback;
    }
}
