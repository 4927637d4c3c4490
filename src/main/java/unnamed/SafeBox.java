/*
 * Holds one value of any type in a final field set at construction.
 */
package unnamed;

public final class SafeBox {
    public final Object value;

    public SafeBox(Object value) {
        this.value = value;
    }
}
