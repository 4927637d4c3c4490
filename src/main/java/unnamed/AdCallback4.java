package unnamed;

/** A listener of one ad of a request (the app's own ad callbacks). */
public interface AdCallback4 {
}
