/*
 * Read-only list view that passes its source's size and a start index to the base class and reads
 * each element from the source.
 */
package unnamed;

import com.google.android.gms.internal.common.zzu;

public final class IndexedListView<E> extends IndexedListBase<E> {
  public final zzu<E> source;

  public IndexedListView(zzu<E> source, int index) {
    // The size is read once at construction, so the view keeps that size even if the source
    // changes later.
    super(source.size(), index);
    this.source = source;
  }

  @Override
  public final E get(int index) {
    return source.get(index);
  }
}
