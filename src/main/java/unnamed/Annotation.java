/*
 * Exposes an annotation's getFqName and getType values, which lookups match on.
 */
package unnamed;

public interface Annotation {
    CoroutineContinuation getFqName();

    TaggedValue getType();
}
