/*
 * Receives RecyclerView item gesture events: a holder selected with an action state, swiped in a
 * direction, or moved between two positions.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchCallback {
  void onSelected(RecyclerView.ViewHolder holder, int actionState);

  void onSwiped(RecyclerView.ViewHolder holder, int direction);

  void onMoved(
      RecyclerView.ViewHolder fromHolder,
      int fromPos,
      RecyclerView.ViewHolder toHolder,
      int toPos);
}
