package unnamed;

/** An app event from a web page that carries nothing. */
public class CloseEvent {
}
