/*
 * Holds a set of ints: a Builder fills a SparseBooleanArray with keys mapped to true, and build
 * hands that same array to the set and blocks further adds. Equality and hashing go by the keys in
 * ascending order.
 */
package unnamed;

import android.util.SparseBooleanArray;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.util.Util;

// A set of integers backed by a SparseBooleanArray.
public final class SparseBoolSet {
  public final SparseBooleanArray array;

  public SparseBoolSet(SparseBooleanArray array) {
    this.array = array;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof SparseBoolSet)) {
      return false;
    } else {
      final SparseBoolSet that = (SparseBoolSet) o;
      // Only the keys are compared, since the builder stores every key with the value true.
      if (Util.SDK_INT < 24) {
        // Below API level 24, compare the keys one by one.
        if (size() != that.size()) {
          return false;
        }
        for (int i = 0; i < size(); ++i) {
          if (keyAt(i) != that.keyAt(i)) {
            return false;
          }
        }
        return true;
      } else {
        return array.equals(that.array);
      }
    }
  }

  @Override
  public int hashCode() {
    if (Util.SDK_INT < 24) {
      // Below API level 24, hash the keys one by one.
      int result = size();
      for (int i = 0; i < size(); ++i) {
        // For keys {2, 5}: the seed is 2, then 31*2+2 = 64, then 31*64+5 = 1989.
        result = 31 * result + keyAt(i);
      }
      return result;
    } else {
      return array.hashCode();
    }
  }

  public int size() {
    return array.size();
  }

  /**
   * With no values passed, this returns false.
   */
  public boolean containsAny(int... values) {
    for (final int value : values) {
      if (contains(value)) {
        return true;
      }
    }
    return false;
  }

  public boolean contains(int value) {
    return array.get(value);
  }

  // Returns the idx'th smallest key within the set.
  public int keyAt(int idx) {
    Preconditions2.checkIndex(idx, 0, size());
    return array.keyAt(idx);
  }

  public static final class Builder {
    public final SparseBooleanArray array = new SparseBooleanArray();

    public boolean built;

    public Builder addIf(int value, boolean condition) {
      if (condition) {
        return add(value);
      } else {
        return this;
      }
    }

    public Builder addAll(SparseBoolSet set) {
      for (int i = 0; i < set.size(); ++i) {
        add(set.keyAt(i));
      }
      return this;
    }

    public Builder add(int value) {
      // Adds after build are rejected because the built set shares this array. Appending a key
      // that is already present leaves one entry, so duplicates collapse.
      Preconditions2.checkState(!built);
      array.append(value, true);
      return this;
    }

    public Builder addAll(int... values) {
      for (final int v : values) {
        add(v);
      }
      return this;
    }

    /**
     * Can be called only once, and the set wraps this builder's array rather than a copy.
     */
    public SparseBoolSet build() {
      Preconditions2.checkState(!built);
      built = true;
      return new SparseBoolSet(array);
    }
  }
}
