package unnamed;

/** A device identifier's value, as an id supplier gives it. */
public interface IdValue {
}
