/*
 * Holds typed references to the fragment_safe_detect layout, whose root is a FrameLayout, with
 * eleven child views in all. They are a loading LinearLayout, a scan FrameLayout, two ring images,
 * a count text, a RecyclerView, a hint text, a result LinearLayout and three more FrameLayouts.
 * inflate builds the tree and optionally attaches it. bind resolves each child by id in
 * declaration order, throwing on the first absent one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.xm.wifi.R;
import unnamed.StringDecoder;

public final class FragmentSafeDetectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final FrameLayout scanLayout;

  @NonNull
  public final ImageView ringOne;

  @NonNull
  public final ImageView ringTwo;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final FrameLayout adBanner;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout resultView;

  private FragmentSafeDetectBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout loadingView, @NonNull FrameLayout scanLayout, @NonNull ImageView ringOne, @NonNull ImageView ringTwo, @NonNull TextView countText, @NonNull RecyclerView recyclerView, @NonNull TextView hintView, @NonNull LinearLayout resultLayout, @NonNull FrameLayout adBanner, @NonNull FrameLayout adContainer, @NonNull FrameLayout resultView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.scanLayout = scanLayout;
    this.ringOne = ringOne;
    this.ringTwo = ringTwo;
    this.countText = countText;
    this.recyclerView = recyclerView;
    this.hintView = hintView;
    this.resultLayout = resultLayout;
    this.adBanner = adBanner;
    this.adContainer = adContainer;
    this.resultView = resultView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSafeDetectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_ attributes get no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSafeDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Given a parent, the LayoutParams come from it while the tree stays detached. addView then
    // attaches the tree, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_safe_detect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSafeDetectBinding bind(@NonNull View rootView) {
    // Each child view is looked up in turn; the first missing one ends in an exception naming its id.
    int id;
    // Each lookup sets id before findViewById, so on a break id names the failing view. With
    // scan_layout missing, only loading_view was found, and the exception names scan_layout.
    missingId: {
      id = R.id.loading_view;
      LinearLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.scan_layout;
      FrameLayout scanLayout = rootView.findViewById(id);
      if (scanLayout == null) {
        break missingId;
      }

      // findViewById searches the whole subtree of rootView, so these views need not be direct
      // children of the root.
      id = R.id.ring_one;
      ImageView ringOne = rootView.findViewById(id);
      if (ringOne == null) {
        break missingId;
      }

      id = R.id.ring_two;
      ImageView ringTwo = rootView.findViewById(id);
      if (ringTwo == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.hint_view;
      TextView hintView = rootView.findViewById(id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = rootView.findViewById(id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.ad_banner;
      FrameLayout adBanner = rootView.findViewById(id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.result_view;
      FrameLayout resultView = rootView.findViewById(id);
      if (resultView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups are non-null; a root other than a FrameLayout throws
      // ClassCastException on this cast.
      return new FragmentSafeDetectBinding((FrameLayout) rootView, loadingView, scanLayout, ringOne, ringTwo, countText, recyclerView, hintView, resultLayout, adBanner, adContainer, resultView);
    }
    // getResourceName gives the package-qualified name of the missing id, and the exception
    // message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
