/*
 * Holds a list of ValueHolder2 items and leaves it to subclasses to build the Transformer from A
 * to B.
 */
package unnamed;

import java.util.List;

public abstract class AbstractMapping<A, B> {
    public final List<ValueHolder2<A>> list;

    public AbstractMapping(List<ValueHolder2<A>> list) {
        this.list = list;
    }

    public abstract Transformer<A, B> createTransformer();
}
