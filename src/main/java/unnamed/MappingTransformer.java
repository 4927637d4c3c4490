/*
 * A Transformer from Element to Element that keeps the given ValueHolder2 list itself, not a copy.
 */
package unnamed;

import java.util.List;

public class MappingTransformer implements Transformer<Element, Element> {
    public final List<ValueHolder2<Element>> list;

    public MappingTransformer(List<ValueHolder2<Element>> list) {
        this.list = list;
    }
}
