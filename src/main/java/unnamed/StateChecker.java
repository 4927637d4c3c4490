/*
 * Reports whether a tagged value counts as disabled by delegating to hasMatchingType.
 */
package unnamed;

public final class StateChecker {
    public static boolean isDisabled(TaggedValue value) {
        return InstanceCheckKt.hasMatchingType(value);
    }
}
