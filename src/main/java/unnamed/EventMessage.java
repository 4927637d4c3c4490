package unnamed;

/** A message from a web page to the app's pages: its kind and its text. */
public class EventMessage {

    private final int id;
    private final String param;

    public EventMessage(int id, String param) {
        this.id = id;
        this.param = param;
    }

    public int getId() {
        return id;
    }

    public String getParam() {
        return param;
    }
}
