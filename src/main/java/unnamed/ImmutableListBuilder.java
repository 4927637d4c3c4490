package unnamed;

import java.util.Iterator;

public final class ImmutableListBuilder<E> extends CollectionBuilder<E> {
   // The requested capacity is ignored; the builder always starts with room for 4.
   public ImmutableListBuilder(int capacity) {
      super(4);
   }

   public final ImmutableListBuilder<E> add(E element) {
      super.append(element);
      return this;
   }

   public final ImmutableListBuilder<E> addAll(Iterator<? extends E> iterator) {
      while(iterator.hasNext()) {
         super.append(iterator.next());
      }

      return this;
   }
}
