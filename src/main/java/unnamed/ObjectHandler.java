package unnamed;

/** Pulls a value out of an SDK's ad object (ServiceDispatcher picks the handler by name). */
public interface ObjectHandler {
    Object handle(Object object);
}
