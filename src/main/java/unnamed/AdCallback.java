package unnamed;

/** The callback of an ad load's settings, told of its errors. */
public interface AdCallback {
}
