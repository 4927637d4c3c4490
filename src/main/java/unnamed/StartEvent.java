package unnamed;

/** The event that starts or stops the ad lifecycle monitor's timer. */
public class StartEvent {
    private final boolean start;

    public StartEvent(boolean start) {
        this.start = start;
    }

    public boolean isStart() {
        return start;
    }
}
