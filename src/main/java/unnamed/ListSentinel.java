/*
 * Models a head node that cannot be removed and reports itself as not real.
 */
package unnamed;

public class ListSentinel extends BaseLoader {

    @Override
    public final boolean remove() {
        throw new IllegalStateException("head cannot be removed".toString());
    }

    @Override
    public boolean isRealNode() {
        return false;
    }
}
