/*
 * Holds a fixed delegate; subclasses give a copy with another delegate and report availability.
 */
package unnamed;

public abstract class DelegatingBase {
    public final Delegate delegate;

    public DelegatingBase(Delegate delegate) {
        this.delegate = delegate;
    }

    public abstract DelegatingBase copyWith(Delegate delegate);

    public abstract boolean isAvailable();
}
