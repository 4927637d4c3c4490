/*
 * Interface extending CallbackBase without adding any members.
 */
package unnamed;

public interface CompositeCallback extends CallbackBase {
}
