package unnamed;

/** The load of an own-platform ad: its detail came (onResult), its material is ready (onSuccess), or it failed. */
public interface AdLoadCallback5<T extends AdBaseObject> {
    default void onResult(AdBaseObject ad) {
    }

    void onSuccess(AdBaseObject ad);

    void onFail(int code, String message);
}
