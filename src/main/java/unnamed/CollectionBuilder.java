/*
 * Appends elements into contents in order, size counting them; when full it grows to double, at
 * least 4, e.g. 0, 4, 8, 16.
 */
package unnamed;

import java.util.Arrays;

public class CollectionBuilder<E> {
    public Object[] contents;
    public int size;

    public CollectionBuilder(int initialCapacity) {
        this.contents = new Object[initialCapacity];
    }

    public void append(E element) {
        if (size == contents.length) {
            contents = Arrays.copyOf(contents, Math.max(4, size * 2));
        }
        contents[size++] = element;
    }
}
