/*
 * Holds typed references to the root LinearLayout and nine views found under it in the
 * layout_function_guide_finish_page resource, among them a nested LinearLayout and an ImageView.
 * Control runs from inflate, through LayoutInflater, into bind. bind looks the nine ids up in
 * field order and only then calls the private constructor, so no instance exists with a missing
 * view. Nothing is shared between instances and nothing changes after construction.
 */
package com.xm.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xm.wifi.R;
import unnamed.StringDecoder;

public final class LayoutFunctionGuideFinishPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView tip;

  /**
   * A LinearLayout inside the root, held as its own field; bind finds it by id just like the text
   * views.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView guideTitle;

  @NonNull
  public final TextView guideTip;

  @NonNull
  public final TextView button;

  @NonNull
  public final FrameLayout container;

  private LayoutFunctionGuideFinishPageBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView tip, @NonNull LinearLayout layout, @NonNull ImageView icon, @NonNull TextView guideTitle, @NonNull TextView guideTip, @NonNull TextView button, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.tip = tip;
    this.layout = layout;
    this.icon = icon;
    this.guideTitle = guideTitle;
    this.guideTip = guideTip;
    this.button = button;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunctionGuideFinishPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and attachToParent false, so the
    // caller adds the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunctionGuideFinishPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_function_guide_finish_page, parent, false);
    // With attachToRoot true, LayoutInflater would return the parent rather than the inflated
    // root, so attaching is done here by hand. parent has to be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunctionGuideFinishPageBinding bind(@NonNull View rootView) {
    // Each child view is looked up in turn; the first missing one ends in an exception naming its id.
    int id;
    // If any lookup fails, the break lands after the block with id still holding that lookup's id.
    // For example, a missing guide_title leaves id equal to R.id.guide_title, and the three
    // lookups after it never run.
    missingId: {
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.guide_title;
      TextView guideTitle = rootView.findViewById(id);
      if (guideTitle == null) {
        break missingId;
      }

      id = R.id.guide_tip;
      TextView guideTip = rootView.findViewById(id);
      if (guideTip == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      return new LayoutFunctionGuideFinishPageBinding((LinearLayout) rootView, title, subtitle, tip, layout, icon, guideTitle, guideTip, button, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
