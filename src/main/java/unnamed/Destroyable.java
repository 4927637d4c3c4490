package unnamed;

/** Something that frees what it holds when its owner goes. */
public interface Destroyable {

    void destroy();
}
