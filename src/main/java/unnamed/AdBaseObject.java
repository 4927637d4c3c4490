package unnamed;

/** Marker of the ad core's objects. */
public interface AdBaseObject {
}
