/*
 * Holds typed references to the root LinearLayout and eleven views of the layout_speed_test_init
 * resource: three SpeedValueView instances, a SpeedProgressView, six TextViews and a FrameLayout.
 * inflate turns the resource into a view tree and hands the root to bind. bind looks up all eleven
 * ids in field order and builds the instance only when every lookup succeeds. The fields are final
 * and public, so callers reach the views directly after binding, and no other state is kept.
 */
package com.xm.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xm.wifi.R;
import com.xm.wifi.speedtest.view.SpeedProgressView;
import com.xm.wifi.speedtest.view.SpeedValueView;
import unnamed.StringDecoder;

public final class LayoutSpeedTestInitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * speedView, downloadView and uploadView share the SpeedValueView type, so only their ids tell
   * them apart. If two of those ids were swapped in the layout, each field would bind to the
   * other's view without any error.
   */
  @NonNull
  public final SpeedValueView speedView;

  @NonNull
  public final SpeedValueView downloadView;

  @NonNull
  public final SpeedValueView uploadView;

  /**
   * A SpeedProgressView, which is a horizontal ProgressBar with a maximum of 100; bind leaves its
   * progress as the layout set it.
   */
  @NonNull
  public final SpeedProgressView progressView;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView finishedText;

  @NonNull
  public final TextView guideView;

  /**
   * The FrameLayout found last; bind adds nothing to it, so whatever it hosts is added by callers.
   */
  @NonNull
  public final FrameLayout adContainer;

  private LayoutSpeedTestInitBinding(@NonNull LinearLayout rootView, @NonNull SpeedValueView speedView, @NonNull SpeedValueView downloadView, @NonNull SpeedValueView uploadView, @NonNull SpeedProgressView progressView, @NonNull TextView summaryView, @NonNull TextView hintView, @NonNull TextView tipView, @NonNull TextView actionButton, @NonNull TextView finishedText, @NonNull TextView guideView, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.speedView = speedView;
    this.downloadView = downloadView;
    this.uploadView = uploadView;
    this.progressView = progressView;
    this.summaryView = summaryView;
    this.hintView = hintView;
    this.tipView = tipView;
    this.actionButton = actionButton;
    this.finishedText = finishedText;
    this.guideView = guideView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeedTestInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeedTestInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_speed_test_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // This is the same bind used for a tree inflated elsewhere, so both paths check the eleven ids
    // identically.
    return bind(root);
  }

  @NonNull
  public static LayoutSpeedTestInitBinding bind(@NonNull View rootView) {
    // Each child view is looked up in turn; the first missing one ends in an exception naming its id.
    int id;
    // The lookups run in field order. A layout missing both hint_view and guide_view is reported
    // as missing hint_view, because the break on the first failure skips the later lookups.
    missingId: {
      id = R.id.speed_view;
      SpeedValueView speedView = rootView.findViewById(id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.download_view;
      SpeedValueView downloadView = rootView.findViewById(id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.upload_view;
      SpeedValueView uploadView = rootView.findViewById(id);
      if (uploadView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      SpeedProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.summary_view;
      TextView summaryView = rootView.findViewById(id);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.hint_view;
      TextView hintView = rootView.findViewById(id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.tip_view;
      TextView tipView = rootView.findViewById(id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.action_button;
      TextView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.finished_text;
      TextView finishedText = rootView.findViewById(id);
      if (finishedText == null) {
        break missingId;
      }

      id = R.id.guide_view;
      TextView guideView = rootView.findViewById(id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // All eleven lookups have succeeded at this point. The root cast to LinearLayout is the one
      // check left, and it throws ClassCastException for any other root type.
      return new LayoutSpeedTestInitBinding((LinearLayout) rootView, speedView, downloadView, uploadView, progressView, summaryView, hintView, tipView, actionButton, finishedText, guideView, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
