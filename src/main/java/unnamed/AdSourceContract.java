package unnamed;

/** An ad source's share in the ad positions' settings. */
public interface AdSourceContract {

    int getWeight(String sourceType);
}
