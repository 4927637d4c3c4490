/*
 * Holds typed references to the activity_launch_spped_up layout, whose root is a FrameLayout. Its
 * views are a LinearLayout, four step images, a ProgressBar, a loading FrameLayout, a
 * FunctionFinishPage and one more ImageView. inflate builds the tree and can attach it. bind
 * resolves all nine children by id in the order the fields are declared, and throws on the first
 * one that is absent.
 */
package com.xm.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xm.wifi.R;
import com.xm.wifi.toolmodel.view.FunctionFinishPage;
import unnamed.StringDecoder;

public final class ActivityLaunchSppedUpBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView imageStep1;

  @NonNull
  public final ImageView imageStep2;

  @NonNull
  public final ImageView imageStep3;

  @NonNull
  public final ImageView imageStep4;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout loadingView;

  /**
   * FunctionFinishPage is a custom view returned typed by findViewById, so the view at finish_page
   * must be of this class or the assignment throws ClassCastException.
   */
  @NonNull
  public final FunctionFinishPage finishPage;

  @NonNull
  public final ImageView image;

  private ActivityLaunchSppedUpBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layout, @NonNull ImageView imageStep1, @NonNull ImageView imageStep2, @NonNull ImageView imageStep3, @NonNull ImageView imageStep4, @NonNull ProgressBar progress, @NonNull FrameLayout loadingView, @NonNull FunctionFinishPage finishPage, @NonNull ImageView image) {
    this.rootView = rootView;
    this.layout = layout;
    this.imageStep1 = imageStep1;
    this.imageStep2 = imageStep2;
    this.imageStep3 = imageStep3;
    this.imageStep4 = imageStep4;
    this.progress = progress;
    this.loadingView = loadingView;
    this.finishPage = finishPage;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchSppedUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach: nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchSppedUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached even when attaching, so addView below is the only attach. A
    // true attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_launch_spped_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchSppedUpBinding bind(@NonNull View rootView) {
    // Each child view is looked up in turn; the first missing one ends in an exception naming its id.
    int id;
    // Leaving this block by break skips the constructor, and id keeps the last id tried. If
    // progress is missing, the five lookups before it succeeded and the exception names progress.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.image_step1;
      ImageView imageStep1 = rootView.findViewById(id);
      if (imageStep1 == null) {
        break missingId;
      }

      id = R.id.image_step2;
      ImageView imageStep2 = rootView.findViewById(id);
      if (imageStep2 == null) {
        break missingId;
      }

      id = R.id.image_step3;
      ImageView imageStep3 = rootView.findViewById(id);
      if (imageStep3 == null) {
        break missingId;
      }

      id = R.id.image_step4;
      ImageView imageStep4 = rootView.findViewById(id);
      if (imageStep4 == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.finish_page;
      FunctionFinishPage finishPage = rootView.findViewById(id);
      if (finishPage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Reached only when all nine lookups are non-null; the root must be a FrameLayout for this
      // cast.
      return new ActivityLaunchSppedUpBinding((FrameLayout) rootView, layout, imageStep1, imageStep2, imageStep3, imageStep4, progress, loadingView, finishPage, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name of the missing id is appended to the message.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
