/*
 * Holds typed references to the root LinearLayout, one ImageView and five TextViews of the
 * recycle_item_home_tool resource. inflate creates the view tree and passes its root to bind. bind
 * finds iv_icon first and then the five text views, stopping at the first id that is absent. Every
 * field is final and assigned once in the private constructor, which only bind calls.
 */
package com.xm.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xm.wifi.R;
import unnamed.StringDecoder;

public final class RecycleItemHomeToolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvSummary;

  /**
   * Reached only from bind, after every lookup has succeeded, so none of its arguments is null.
   */
  private RecycleItemHomeToolBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvTitle, @NonNull TextView tvCaption, @NonNull TextView tvBadge, @NonNull TextView tvTip, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvCaption = tvCaption;
    this.tvBadge = tvBadge;
    this.tvTip = tvTip;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemHomeToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemHomeToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true. Attaching happens on the next
    // step, so root stays the inflated view that bind receives.
    View root = inflater.inflate(R.layout.recycle_item_home_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemHomeToolBinding bind(@NonNull View rootView) {
    // Each child view is looked up in turn; the first missing one ends in an exception naming its id.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      TextView tvCaption = rootView.findViewById(id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      TextView tvBadge = rootView.findViewById(id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      return new RecycleItemHomeToolBinding((LinearLayout) rootView, ivIcon, tvTitle, tvCaption, tvBadge, tvTip, tvSummary);
    }
    // Example: a row without tv_badge breaks out after tv_caption was found, leaving id equal to
    // R.id.tv_badge. This line fetches that id's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
