/*
 * Binds the views of the link_recycle_item_clock layout, whose root is a CardView with a
 * ConstraintLayout, a LinearLayout and five text views found under it. The single inflate overload
 * always takes a parent and an attach flag, then passes the tree to bind. bind finds all seven
 * children before constructing the object.
 */
package com.telsavia.ephem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telsavia.ephem.R;

import unnamed.StringDecoder;

public final class LinkRecycleItemClockBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout clClock;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUnit;

  /**
   * Children are taken positionally after the root; five of them are TextViews, so a reordered
   * argument still compiles but binds the wrong view to a field.
   */
  public LinkRecycleItemClockBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clClock,
      @NonNull LinearLayout llTime, @NonNull TextView tvDay, @NonNull TextView tvTime,
      @NonNull TextView tvTimeTitle, @NonNull TextView tvTotal, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.clClock = clClock;
    this.llTime = llTime;
    this.tvDay = tvDay;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTotal = tvTotal;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkRecycleItemClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the CardView root without attaching it;
    // addView below attaches it only when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.link_recycle_item_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkRecycleItemClockBinding bind(@NonNull View rootView) {
    // Each child view is looked up in turn; the first missing one ends in an exception naming its id.
    int id;
    // For example, if tv_total is missing, cl_clock, ll_time, tv_day, tv_time and tv_time_title
    // are found first, then the break leaves id as R.id.tv_total for the throw.
    missingId: {
      id = R.id.cl_clock;
      ConstraintLayout clClock = rootView.findViewById(id);
      if (clClock == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Unlike the other bindings, the root is cast to CardView, so the bound view must itself be
      // a CardView or this line throws ClassCastException.
      return new LinkRecycleItemClockBinding((CardView) rootView, clClock, llTime, tvDay, tvTime,
          tvTimeTitle, tvTotal, tvUnit);
    }
    // The failed id is converted to its full resource name, which forms the end of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
