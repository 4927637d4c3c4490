/*
 * Immutable pair of a name and an int that implements Identifiable.
 */
package unnamed;

public final class NamedValue implements Identifiable {

    public final String name;

    public final int value;

    public NamedValue(String s, int i) {
        this.name = s;
        this.value = i;
    }
}
