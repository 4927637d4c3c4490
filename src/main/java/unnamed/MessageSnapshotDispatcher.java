/*
 * Process-wide singleton that routes download message snapshots. Snapshots implementing
 * IFlowDirectly go straight to the listener, and all others go to a QueueListener wrapping that
 * same listener. setListener keeps the two fields in step, and both are volatile so dispatch sees
 * updates made from other threads.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.IFlowDirectly;

public class MessageSnapshotDispatcher {
    public volatile Listener2 listener;
    public volatile QueueListener queueListener;

    public static MessageSnapshotDispatcher getInstance() {
        return DispatcherHolder.getInstance();
    }

    public void dispatch(MessageSnapshot snapshot) {
        if (snapshot instanceof IFlowDirectly) {
            if (this.listener != null) {
                this.listener.onMessage(snapshot);
            }
        } else if (this.queueListener != null) {
            this.queueListener.onMessage(snapshot);
        }
    }

    public void setListener(Listener2 listener) {
        this.listener = listener;
        // Clearing the listener also clears the queue listener, so both paths then drop snapshots.
        if (listener == null) {
            this.queueListener = null;
        } else {
            // Every new listener gets a fresh QueueListener built with 5 and that listener.
            this.queueListener = new QueueListener(5, listener);
        }
    }

    /**
     * The instance is created when this holder class is first loaded, which is the first
     * getInstance call.
     */
    public static final class DispatcherHolder {
        public static final MessageSnapshotDispatcher INSTANCE = new MessageSnapshotDispatcher();

        public static MessageSnapshotDispatcher getInstance() {
            return INSTANCE;
        }
    }

    public interface Listener2 {
        void onMessage(MessageSnapshot snapshot);
    }
}
