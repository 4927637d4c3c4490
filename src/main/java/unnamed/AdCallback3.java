package unnamed;

/** Marker of an ad source's callbacks. */
public interface AdCallback3 {
}
