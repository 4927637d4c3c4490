package unnamed;

/** Listener of an ad loader's results. */
public interface AdListener4 {
}
