/*
 * Holds typed references to the views of the activity_function_guide layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and optionally attaches it, then bind finds the
 * seven child views by id and fails fast if any of them is absent.
 */
package com.xm.wifi.databinding;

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
import com.airbnb.lottie.LottieAnimationView;
import com.xm.wifi.R;
import unnamed.StringDecoder;

public final class ActivityFunctionGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView actionButton;

  private ActivityFunctionGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView statusImage, @NonNull TextView countText, @NonNull TextView tipText, @NonNull ImageView iconView, @NonNull RecyclerView recyclerView, @NonNull LottieAnimationView lottieView, @NonNull TextView actionButton) {
    this.rootView = rootView;
    this.statusImage = statusImage;
    this.countText = countText;
    this.tipText = tipText;
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.lottieView = lottieView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunctionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams from a parent. They take
    // effect only once the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunctionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its LayoutParams be built from the root's layout attributes.
    // Attaching is done by hand below, so attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_function_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunctionGuideBinding bind(@NonNull View rootView) {
    // Each child view is looked up in turn; the first missing one ends in an exception naming its id.
    int id;
    // The labelled block is left with break as soon as a lookup returns null, and id then still
    // holds the missing view's id. For example, if tip_text is absent after status_image and
    // count_text were found, id is R.id.tip_text.
    missingId: {
      id = R.id.status_image;
      ImageView statusImage = rootView.findViewById(id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.action_button;
      TextView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityFunctionGuideBinding((ConstraintLayout) rootView, statusImage, countText, tipText, iconView, recyclerView, lottieView, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the missing id, as getResourceName returns
    // it.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
