package unnamed;

/** One step of a path through an object's fields: kind 0 the root, 1 up to the superclass, 2 into the named field. */
public class PathSegment {
    public final String className;
    public final String name;
    public final int kind;

    public PathSegment(String className, String name, int kind) {
        this.className = className;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return kind + " " + className + " " + name;
    }
}
