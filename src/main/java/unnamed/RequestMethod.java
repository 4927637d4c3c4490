package unnamed;

/** How a request's answers are kept: told each answer's data, and asked for data to answer with when it fails. */
public interface RequestMethod {

    void onAnswer(String key, String data);

    /** The data to answer a failed request with, or null to report the failure. */
    String onFailure(String key);
}
