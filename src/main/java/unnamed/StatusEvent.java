package unnamed;

/** An app event from a web page, with its status. */
public class StatusEvent {

    private final int status;

    public StatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
