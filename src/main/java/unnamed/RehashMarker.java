/*
 * A named marker whose toString wraps the name in angle brackets, e.g. "x" gives "<x>".
 */
package unnamed;

public final class RehashMarker {
    public final String name;

    public RehashMarker(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return '<' + name + '>';
    }
}
