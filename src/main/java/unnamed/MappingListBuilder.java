/*
 * Mapping from Element to Element over a list of ValueHolder2 entries, whose transformer is a
 * MappingTransformer built from the inherited list field.
 */
package unnamed;

import java.util.List;

public class MappingListBuilder extends AbstractMapping<Element, Element> {
   public MappingListBuilder(List<ValueHolder2<Element>> list) {
      super(list);
   }

   @Override
   public Transformer<Element, Element> createTransformer() {
      return new MappingTransformer(this.list);
   }
}
