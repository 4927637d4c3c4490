package unnamed;

/** The base type of the SDK's start-up callbacks. */
public interface BaseCallback {
}
