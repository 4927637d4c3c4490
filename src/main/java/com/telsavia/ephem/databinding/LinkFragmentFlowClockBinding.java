/*
 * Binds the views of the link_fragment_flow_clock layout: a RecyclerView, a tip container, six
 * image views and nine text views under a ConstraintLayout root. inflate creates the tree from
 * that layout and hands it to bind. bind requires all seventeen children to be present before
 * calling the constructor, so a layout that drops any one of them, even one shown only in some
 * states, cannot be bound. The fields are final and set once, so binding a different tree means
 * building a new object.
 */
package com.telsavia.ephem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telsavia.ephem.R;

import unnamed.StringDecoder;

public final class LinkFragmentFlowClockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTip;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivCountdown;

  @NonNull
  public final ImageView ivDay;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivMemory;

  @NonNull
  public final ImageView ivTip;

  /**
   * rvClock is handed over as found; no adapter or layout manager is set in this class, so the
   * caller must supply them before the list shows anything.
   */
  @NonNull
  public final RecyclerView rvClock;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMemory;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root and seventeen children in a fixed positional order; many share the type
   * TextView or ImageView, so swapping two arguments still compiles and binds the wrong view to a
   * field.
   */
  public LinkFragmentFlowClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTip, @NonNull ImageView ivAdd, @NonNull ImageView ivCountdown,
      @NonNull ImageView ivDay, @NonNull ImageView ivEmpty, @NonNull ImageView ivMemory,
      @NonNull ImageView ivTip, @NonNull RecyclerView rvClock, @NonNull TextView tvCountdown,
      @NonNull TextView tvDate, @NonNull TextView tvDay, @NonNull TextView tvEmpty,
      @NonNull TextView tvMemory, @NonNull TextView tvTip, @NonNull TextView tvTip2,
      @NonNull TextView tvTip3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTip = clTip;
    this.ivAdd = ivAdd;
    this.ivCountdown = ivCountdown;
    this.ivDay = ivDay;
    this.ivEmpty = ivEmpty;
    this.ivMemory = ivMemory;
    this.ivTip = ivTip;
    this.rvClock = rvClock;
    this.tvCountdown = tvCountdown;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvEmpty = tvEmpty;
    this.tvMemory = tvMemory;
    this.tvTip = tvTip;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkFragmentFlowClockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and has no layout params generated from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkFragmentFlowClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done by the addView below, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.link_fragment_flow_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkFragmentFlowClockBinding bind(@NonNull View rootView) {
    // Each child view is looked up in turn; the first missing one ends in an exception naming its id.
    int id;
    // A break jumps past the constructor to the throw, keeping the failed id; for example, if
    // tv_tip_3 is absent, fifteen lookups succeed first and id holds R.id.tv_tip_3.
    missingId: {
      id = R.id.cl_tip;
      ConstraintLayout clTip = rootView.findViewById(id);
      if (clTip == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_countdown;
      ImageView ivCountdown = rootView.findViewById(id);
      if (ivCountdown == null) {
        break missingId;
      }

      id = R.id.iv_day;
      ImageView ivDay = rootView.findViewById(id);
      if (ivDay == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_memory;
      ImageView ivMemory = rootView.findViewById(id);
      if (ivMemory == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.rv_clock;
      RecyclerView rvClock = rootView.findViewById(id);
      if (rvClock == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_memory;
      TextView tvMemory = rootView.findViewById(id);
      if (tvMemory == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = rootView.findViewById(id);
      if (tvTip2 == null) {
        break missingId;
      }

      // The id for tvTip3 is tv_tip_3 with an underscore, while tvTip2 uses tv_tip2 without one;
      // renaming either id in the layout means changing its line here to match exactly.
      id = R.id.tv_tip_3;
      TextView tvTip3 = rootView.findViewById(id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast unchecked, so it must itself be a ConstraintLayout; otherwise a
      // ClassCastException follows even after every lookup succeeds.
      return new LinkFragmentFlowClockBinding((ConstraintLayout) rootView, clTip, ivAdd,
          ivCountdown, ivDay, ivEmpty, ivMemory, ivTip, rvClock, tvCountdown, tvDate, tvDay, tvEmpty,
          tvMemory, tvTip, tvTip2, tvTip3, tvTitle);
    }
    // getResourceName gives the full name of the id that failed, which is appended to form the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
