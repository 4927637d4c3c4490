package unnamed;

/** The listener that an ad launch hands its results to. */
public interface AdLoadCallback4 {
}
