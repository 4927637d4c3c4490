package unnamed;

/** A filter with two intensity parameters. */
public interface TintParams {
    void setFirstIntensity(float intensity);

    void setSecondIntensity(float intensity);

    float getFirstIntensity();

    float getSecondIntensity();
}
