/*
 * Holds typed references to the activity_wifi_safe layout, whose root is a FrameLayout. Its parts
 * are a nested binding for an included loading layout, a start ImageView and two finish page
 * views. bind resolves them by id in order and throws, naming the first id it cannot find.
 */
package com.xm.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xm.wifi.R;
import com.xm.wifi.toolmodel.view.FunctionFinishPage;
import com.xm.wifi.toolmodel.view.FunctionGuideFinishPage;
import unnamed.StringDecoder;

public final class ActivityWifiSafeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is not a view but the binding of the included layout, so that layout's own child views
   * are reached through it.
   */
  @NonNull
  public final LayoutFunctionLoadingBinding loadingLayout;

  @NonNull
  public final ImageView startButton;

  @NonNull
  public final FunctionGuideFinishPage guideFinishPage;

  @NonNull
  public final FunctionFinishPage finishPage;

  private ActivityWifiSafeBinding(@NonNull FrameLayout rootView, @NonNull LayoutFunctionLoadingBinding loadingLayout, @NonNull ImageView startButton, @NonNull FunctionGuideFinishPage guideFinishPage, @NonNull FunctionFinishPage finishPage) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.startButton = startButton;
    this.guideFinishPage = guideFinishPage;
    this.finishPage = finishPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflate. attachToParent true adds it afterward, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_wifi_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiSafeBinding bind(@NonNull View rootView) {
    // Each child view is looked up in turn; the first missing one ends in an exception naming its id.
    int id;
    missingId: {
      id = R.id.loading_layout;
      // The include's root is looked up as a plain View, since only the nested binding needs its
      // type.
      View loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and throws from there if one is
      // missing, before start_button is looked up.
      LayoutFunctionLoadingBinding binding_loadingLayout = LayoutFunctionLoadingBinding.bind(loadingLayout);

      id = R.id.start_button;
      ImageView startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.guide_finish_page;
      FunctionGuideFinishPage guideFinishPage = rootView.findViewById(id);
      if (guideFinishPage == null) {
        break missingId;
      }

      id = R.id.finish_page;
      FunctionFinishPage finishPage = rootView.findViewById(id);
      if (finishPage == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast requires the layout's root to be a FrameLayout.
      return new ActivityWifiSafeBinding((FrameLayout) rootView, binding_loadingLayout, startButton, guideFinishPage, finishPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
