/*
 * Subclass of WrapperBase that only passes maxAge to its constructor.
 */
package unnamed;

public class SizedWrapper extends WrapperBase {
    public SizedWrapper(int maxAge) {
        super(maxAge);
    }
}
