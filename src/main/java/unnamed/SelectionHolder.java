package unnamed;

import java.util.List;

/**
 * Holds a list of indices.
 */
public interface SelectionHolder {
    void setIndices(final List<Integer> indices);
    boolean isTracked(final int index);
    int size();
    void clear();
}
