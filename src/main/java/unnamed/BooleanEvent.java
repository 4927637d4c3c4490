package unnamed;

/** An app event from a web page that carries a flag. */
public class BooleanEvent {

    private boolean value;

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}
