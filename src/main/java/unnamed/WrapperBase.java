package unnamed;

public class WrapperBase {
    public final int maxAge;

    public WrapperBase(int maxAge) {
        this.maxAge = maxAge;
    }
}
