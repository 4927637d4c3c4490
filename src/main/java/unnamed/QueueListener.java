package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Hands snapshots to the listener on one thread, in the order they arrive.
public class QueueListener {
    public final ExecutorService executor;
    public final MessageSnapshotDispatcher.Listener2 listener;

    public QueueListener(int poolSize, MessageSnapshotDispatcher.Listener2 listener) {
        this.executor = Executors.newSingleThreadExecutor();
        this.listener = listener;
    }

    public void onMessage(final MessageSnapshot snapshot) {
        executor.execute(() -> listener.onMessage(snapshot));
    }
}
