package unnamed;

/** The logger's messages and their handlers. */
public final class Messages {

    /** Handles a message about a logger's settings. */
    public interface MessageHandler {
        void handle(LoggerSettings settings);
    }
}
