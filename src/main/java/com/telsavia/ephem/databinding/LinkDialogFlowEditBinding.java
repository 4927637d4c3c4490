/*
 * Holds direct references to the views of the link_dialog_flow_edit layout, so callers can reach
 * them without their own id lookups. The inflate methods build the view tree from that layout and
 * pass its top view to bind. bind finds each child by id, checks that it is present, and passes
 * them all to the constructor. bind can also be called alone on a tree that was inflated
 * elsewhere. Once built, the object exposes only final fields and getRoot, so every reference
 * stays tied to the one tree it was bound from.
 */
package com.telsavia.ephem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telsavia.ephem.R;

import unnamed.StringDecoder;

public final class LinkDialogFlowEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etEvent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  /**
   * llContent is a LinearLayout, but llContent1 is a ConstraintLayout despite the similar name, so
   * code that casts or adds children must use the type declared here.
   */
  @NonNull
  public final ConstraintLayout llContent1;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDatePicker;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMemory;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the given views without any checks; only bind guarantees that none is null, so a caller
   * using this directly takes on that rule.
   */
  public LinkDialogFlowEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etEvent,
      @NonNull ImageView ivClose, @NonNull LinearLayout llContent,
      @NonNull ConstraintLayout llContent1, @NonNull TextView tvClassify,
      @NonNull TextView tvCountdown, @NonNull TextView tvDatePicker, @NonNull TextView tvDateTitle,
      @NonNull TextView tvDelete, @NonNull TextView tvMemory, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etEvent = etEvent;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.llContent1 = llContent1;
    this.tvClassify = tvClassify;
    this.tvCountdown = tvCountdown;
    this.tvDatePicker = tvDatePicker;
    this.tvDateTitle = tvDateTitle;
    this.tvDelete = tvDelete;
    this.tvMemory = tvMemory;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkDialogFlowEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkDialogFlowEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be generated from it; attaching is
    // deferred to the explicit addView below, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.link_dialog_flow_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing, the exception is thrown while the view
    // is already added to parent.
    return bind(root);
  }

  @NonNull
  public static LinkDialogFlowEditBinding bind(@NonNull View rootView) {
    // Each child view is looked up in turn; the first missing one ends in an exception naming its id.
    int id;
    // A break from this labeled block skips the constructor and lands on the throw, with id still
    // holding the lookup that failed; for example, if tv_delete is absent, the eight earlier
    // lookups succeed and id is left as R.id.tv_delete.
    missingId: {
      id = R.id.et_event;
      EditText etEvent = rootView.findViewById(id);
      if (etEvent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_content1;
      ConstraintLayout llContent1 = rootView.findViewById(id);
      if (llContent1 == null) {
        break missingId;
      }

      id = R.id.tv_classify;
      TextView tvClassify = rootView.findViewById(id);
      if (tvClassify == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_date_picker;
      TextView tvDatePicker = rootView.findViewById(id);
      if (tvDatePicker == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = rootView.findViewById(id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_memory;
      TextView tvMemory = rootView.findViewById(id);
      if (tvMemory == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree whose top view is another type fails here
      // with a ClassCastException even when every child is present.
      return new LinkDialogFlowEditBinding((ConstraintLayout) rootView, etEvent, ivClose,
          llContent, llContent1, tvClassify, tvCountdown, tvDatePicker, tvDateTitle, tvDelete,
          tvMemory, tvSave, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message ends with a readable name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
