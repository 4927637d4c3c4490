/*
 * Interface with no members; implementers only carry the type.
 */
package unnamed;

public interface LoaderListener {
}
