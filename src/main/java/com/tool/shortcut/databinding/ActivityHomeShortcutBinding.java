/*
 * inflate creates the activity_home_shortcut layout and hands its root to bind. bind looks up
 * fifteen child views by id and fails with the first id it cannot find; otherwise it builds the
 * binding through the private constructor, with the root cast to FrameLayout. The binding holds
 * references and no state of its own: each field is final and names a view inside that one tree.
 */
package com.tool.shortcut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.tool.shortcut.R;

/** The view binding of res/layout/activity_home_shortcut.xml, in the style the view-binding generator writes. */
public final class ActivityHomeShortcutBinding implements ViewBinding {
  /**
   * Public here as well as returned by getRoot; both give the same FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * successView, loadingView and errorView are all LinearLayouts found by id; nothing here sets
   * which of them is visible.
   */
  @NonNull
  public final LinearLayout successView;

  @NonNull
  public final ImageView shortcutIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * The three FrameLayout containers are bound as plain FrameLayouts; this class adds no children
   * to them.
   */
  @NonNull
  public final FrameLayout primaryAdContainer;

  @NonNull
  public final FrameLayout secondaryAdContainer;

  @NonNull
  public final FrameLayout particleContainer;

  /**
   * Private and called only from bind after every lookup has succeeded, so each field is non-null,
   * as the annotations state.
   */
  private ActivityHomeShortcutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout successView, @NonNull ImageView shortcutIcon, @NonNull TextView nameText, @NonNull LinearLayout loadingView, @NonNull ImageView appIcon, @NonNull TextView appName, @NonNull TextView versionText, @NonNull ProgressBar progressBar, @NonNull TextView subtitleText, @NonNull LinearLayout errorView, @NonNull TextView cancelButton, @NonNull TextView confirmButton, @NonNull FrameLayout primaryAdContainer, @NonNull FrameLayout secondaryAdContainer, @NonNull FrameLayout particleContainer) {
    this.rootView = rootView;
    this.successView = successView;
    this.shortcutIcon = shortcutIcon;
    this.nameText = nameText;
    this.loadingView = loadingView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.versionText = versionText;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.errorView = errorView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.primaryAdContainer = primaryAdContainer;
    this.secondaryAdContainer = secondaryAdContainer;
    this.particleContainer = particleContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without LayoutParams from its own layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, not by the inflater. The inflater would return the
    // parent when attaching, so doing it here means bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_home_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeShortcutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left by break it still holds the id that
    // failed.
    int id;
    // A labelled block: reaching its end means every view was found and the method returned. Any
    // break jumps past the return to the exception below.
    missingId: {
      id = R.id.success_view;
      // findViewById searches the whole subtree, so a view nested at any depth under the root is
      // found.
      LinearLayout successView = rootView.findViewById(id);
      if (successView == null) {
        break missingId;
      }

      id = R.id.shortcut_icon;
      ImageView shortcutIcon = rootView.findViewById(id);
      if (shortcutIcon == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.error_view;
      LinearLayout errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.primary_ad_container;
      FrameLayout primaryAdContainer = rootView.findViewById(id);
      if (primaryAdContainer == null) {
        break missingId;
      }

      id = R.id.secondary_ad_container;
      FrameLayout secondaryAdContainer = rootView.findViewById(id);
      if (secondaryAdContainer == null) {
        break missingId;
      }

      id = R.id.particle_container;
      FrameLayout particleContainer = rootView.findViewById(id);
      if (particleContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityHomeShortcutBinding((FrameLayout) rootView, successView, shortcutIcon, nameText, loadingView, appIcon, appName, versionText, progressBar, subtitleText, errorView, cancelButton, confirmButton, primaryAdContainer, secondaryAdContainer, particleContainer);
    }
    // For example, if particle_container were missing, the fourteen earlier lookups pass, id is
    // R.id.particle_container, and the message ends in id/particle_container. Views after a
    // missing one are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
