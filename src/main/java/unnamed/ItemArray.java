/*
 * Holds an array of track selections that compares equal to another one element by element, with
 * its hash code worked out once and cached in a public field.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;
import com.google.android.exoplayer2.trackselection.TrackSelection;

public final class ItemArray {

  public final int size;

  public final TrackSelection[] items;

  // cached hash code, 0 until first computed
  public int hash;

  public ItemArray(TrackSelection... items) {
    // The caller's array is kept as given, not copied, so later changes to it show through items
    // and can leave a cached hash out of date.
    this.items = items;
    this.size = items.length;
  }

  @Nullable
  public TrackSelection get(int index) {
    return items[index];
  }


  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ItemArray other = (ItemArray) o;
    return Arrays.equals(items, other.items);
  }

  @Override
  public int hashCode() {
    // Zero means the hash has not been computed yet. An empty array gives 31 * 17 + 1 = 528.
    if (hash == 0) {
      int result = 17;
      result = 31 * result + Arrays.hashCode(items);
      hash = result;
    }
    return hash;
  }


}
