package unnamed;

/** Writes out one log entry. */
public interface LogHandler {

    void log(Logger logger);
}
