package unnamed;

/** Posted on the event bus when the system action that {@code SystemActionReceiver} listens for arrives. */
public class ActionEvent {
}
