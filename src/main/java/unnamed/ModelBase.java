package unnamed;

/** The base type of the objects a {@link ReferencedComponent} works for. */
public interface ModelBase {
}
