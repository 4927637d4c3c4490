package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports how far a list has been seen: the last fully visible position, the count done and the list's size. The
 * exposure event's name is not in this app, so nothing is sent.
 */
public final class ExposureTracker {

    private static final ExposureTracker INSTANCE = new ExposureTracker();

    public static ExposureTracker getInstance() {
        return INSTANCE;
    }

    public ExposureTracker position(int lastVisible) {
        return this;
    }

    public void report(int count, RecyclerView list, int size) {
    }
}
