/*
 * Interface with no members; implementers only carry the Module type.
 */
package unnamed;

public interface Module {
}
