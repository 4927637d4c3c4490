/*
 * Holds typed references to the root LinearLayout, a TextView and an ImageView of the
 * recycle_item_function_loading row layout. inflate creates the row and passes its root to bind.
 * bind finds tv_title and then iv_status, and builds the instance only if both exist.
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

public final class RecycleItemFunctionLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivStatus;

  private RecycleItemFunctionLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView ivStatus) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivStatus = ivStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemFunctionLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemFunctionLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the row's layout_ attributes become params for that container without
    // adding the row to it. With attachToParent true the next step adds the row, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.recycle_item_function_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemFunctionLoadingBinding bind(@NonNull View rootView) {
    // Each child view is looked up in turn; the first missing one ends in an exception naming its id.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when tv_title was found. If iv_status is missing, id now holds
      // R.id.iv_status, and that name goes into the exception.
      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      return new RecycleItemFunctionLoadingBinding((LinearLayout) rootView, tvTitle, ivStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
