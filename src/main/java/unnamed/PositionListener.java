package unnamed;

/** Told of each candidate ad that became ready for a position. */
public interface PositionListener<T> {
    void onCandidate(T candidate);
}
