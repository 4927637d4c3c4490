/*
 * An empty marker type: it declares nothing to implement.
 */
package unnamed;

public interface BaseElement {
}
