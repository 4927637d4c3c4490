package unnamed;

/** The answer to a server bid: the bid (its price), or an error. */
public interface AdLoadCallback3 {
    void onSuccess(AdResult3 result);

    void onError(int code, String message);
}
