package unnamed;

/** The pages' entry to the ad workers (see {@link AdWorkerFactory}). */
public final class AdLoader extends AdWorkerFactory {

    private static final AdLoader INSTANCE = new AdLoader();

    public static AdLoader getInstance() {
        return INSTANCE;
    }
}
