package unnamed;

/** Holds the heartbeat timer. */
public final class TimerWrapper {

    public static final TimerWrapper instance = new TimerWrapper();
    private final TaskTimer timer = new TaskTimer().withName("heartbeat");

    public TaskTimer getTimer() {
        return timer;
    }
}
