/*
 * Keeps one Scheduler for each task id. Scheduling an id cancels its earlier scheduler, cancel
 * stops it and removes it, and a one-shot task cancels itself and drops its entry before calling
 * back.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Repeating tasks by id on the main thread (see {@link Scheduler}), under a tag. */
public class TaskScheduler {

    public interface TaskCallback {
        void onTick(int taskId);
    }

    public String tag;
    private final Map<Integer, Scheduler> tasks = new HashMap<>();

    public TaskScheduler setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public void scheduleRepeating(int taskId, long delay, long period, boolean repeating, TaskCallback callback) {
        // Cancelling first means rescheduling an id never leaves two schedulers ticking for it.
        cancel(taskId);
        Scheduler scheduler = new Scheduler();
        tasks.put(taskId, scheduler);
        scheduler.schedule(() -> {
            if (!repeating) {
                scheduler.cancel();
                // The two-argument remove drops the entry only if it still holds this scheduler,
                // so a newer schedule under the same id survives.
                tasks.remove(taskId, scheduler);
            }
            callback.onTick(taskId);
        }, delay, period);
    }

    public void cancel(int taskId) {
        Scheduler scheduler = tasks.remove(taskId);
        if (scheduler != null) {
            scheduler.cancel();
        }
    }
}
