package unnamed;

/** A callback that is invoked with nothing and gives back a value. */
public interface Callback3<T> {

    T invoke();
}
