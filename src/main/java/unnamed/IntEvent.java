package unnamed;

/** An app event from a web page, with its value. */
public class IntEvent {

    private final int value;

    public IntEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
