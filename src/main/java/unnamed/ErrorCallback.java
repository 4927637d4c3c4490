package unnamed;

/** Told why a purchase request failed. */
public interface ErrorCallback {
    void onError(ApiError error);
}
