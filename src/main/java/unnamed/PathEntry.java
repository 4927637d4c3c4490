package unnamed;

/** One step of a path through an object's fields: 0 the root, 1 up to the superclass, 2 into a field. */
public class PathEntry {
    public final String className;
    public final String fieldName;
    public final int type;

    public PathEntry(String className, String fieldName, int type) {
        this.className = className;
        this.fieldName = fieldName;
        this.type = type;
    }

    @Override
    public String toString() {
        return type + " " + className + " " + fieldName;
    }
}
