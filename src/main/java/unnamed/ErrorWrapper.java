package unnamed;

/** Keeps nothing: a failed request reports its failure. */
public class ErrorWrapper implements RequestMethod {

    @Override
    public void onAnswer(String key, String data) {
    }

    @Override
    public String onFailure(String key) {
        return null;
    }
}
