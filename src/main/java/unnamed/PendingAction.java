package unnamed;

/** An action that waits for the risk check: run again when it is let through, or finished with the check's verdict. */
public interface PendingAction {

    void run();

    /** Ends the wait: blocked tells whether the risk check stopped the action. */
    void finish(boolean blocked);
}
