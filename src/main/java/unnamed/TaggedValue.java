/*
 * A value paired with its SafeValue form, each returned by its own getter.
 */
package unnamed;

public interface TaggedValue {
    Object getValue();

    SafeValue getSafeValue();
}
