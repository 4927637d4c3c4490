/*
 * Both inflate overloads inflate R.layout.link_activity_clock_setting and hand the root to bind.
 * bind finds fifteen views by id and fails on the first one absent; otherwise it passes them, with
 * the root cast to LinearLayout, to the private constructor. The result only holds references:
 * every field is final, set once, and points into the tree the caller shows, so changes made
 * through a field appear on screen.
 */
package com.telsavia.ephem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telsavia.ephem.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** The view binding of link_activity_clock_setting.xml, in the form the view-binding generator gives. */
public final class LinkActivityClockSettingBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgClock1;

  @NonNull
  public final ImageView bgClock2;

  @NonNull
  public final ImageView bgClock3;

  @NonNull
  public final ImageView bgClock4;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnOverlay;

  @NonNull
  public final ConstraintLayout clockContainer;

  /**
   * Both colour lists are bound only as RecyclerViews; no adapter or layout manager is set here,
   * and a RecyclerView shows no items until the code using this binding sets them.
   */
  @NonNull
  public final RecyclerView rvBgColor;

  @NonNull
  public final RecyclerView rvTextColor;

  @NonNull
  public final TextView tvFlowTitle;

  @NonNull
  public final TextView tvGoneTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemain;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so the only way to get an instance is bind, which has already checked that no
   * argument is null.
   */
  private LinkActivityClockSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bgClock1,
      @NonNull ImageView bgClock2,
      @NonNull ImageView bgClock3,
      @NonNull ImageView bgClock4,
      @NonNull ImageView btnBack,
      @NonNull TextView btnEdit,
      @NonNull TextView btnOverlay,
      @NonNull ConstraintLayout clockContainer,
      @NonNull RecyclerView rvBgColor,
      @NonNull RecyclerView rvTextColor,
      @NonNull TextView tvFlowTitle,
      @NonNull TextView tvGoneTime,
      @NonNull TextView tvName,
      @NonNull TextView tvRemain,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bgClock1 = bgClock1;
    this.bgClock2 = bgClock2;
    this.bgClock3 = bgClock3;
    this.bgClock4 = bgClock4;
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.btnOverlay = btnOverlay;
    this.clockContainer = clockContainer;
    this.rvBgColor = rvBgColor;
    this.rvTextColor = rvTextColor;
    this.tvFlowTitle = tvFlowTitle;
    this.tvGoneTime = tvGoneTime;
    this.tvName = tvName;
    this.tvRemain = tvRemain;
    this.tvTime = tvTime;
  }

  /**
   * Returns the same root on every call, never null.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes are not turned into LayoutParams; the
   * container it is later added to supplies its own.
   */
  @NonNull
  public static LinkActivityClockSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkActivityClockSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false, so the root gets LayoutParams built from its
    // XML attributes for that parent type. Adding it stays a separate step below.
    View root = inflater.inflate(R.layout.link_activity_clock_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkActivityClockSettingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Any lookup that returns null breaks out of this block, skipping the return and falling
    // through to the exception. Lookups run in field order, so the first missing id is the one
    // reported.
    missingId: {
      id = R.id.bg_clock_1;
      ImageView bgClock1 = rootView.findViewById(id);
      if (bgClock1 == null) {
        break missingId;
      }

      id = R.id.bg_clock_2;
      ImageView bgClock2 = rootView.findViewById(id);
      if (bgClock2 == null) {
        break missingId;
      }

      id = R.id.bg_clock_3;
      ImageView bgClock3 = rootView.findViewById(id);
      if (bgClock3 == null) {
        break missingId;
      }

      id = R.id.bg_clock_4;
      ImageView bgClock4 = rootView.findViewById(id);
      if (bgClock4 == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_overlay;
      TextView btnOverlay = rootView.findViewById(id);
      if (btnOverlay == null) {
        break missingId;
      }

      id = R.id.clock_container;
      ConstraintLayout clockContainer = rootView.findViewById(id);
      if (clockContainer == null) {
        break missingId;
      }

      id = R.id.rv_bg_color;
      RecyclerView rvBgColor = rootView.findViewById(id);
      if (rvBgColor == null) {
        break missingId;
      }

      id = R.id.rv_text_color;
      RecyclerView rvTextColor = rootView.findViewById(id);
      if (rvTextColor == null) {
        break missingId;
      }

      id = R.id.tv_flow_title;
      TextView tvFlowTitle = rootView.findViewById(id);
      if (tvFlowTitle == null) {
        break missingId;
      }

      id = R.id.tv_gone_time;
      TextView tvGoneTime = rootView.findViewById(id);
      if (tvGoneTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remain;
      TextView tvRemain = rootView.findViewById(id);
      if (tvRemain == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LinkActivityClockSettingBinding((LinearLayout) rootView, bgClock1, bgClock2, bgClock3, bgClock4, btnBack, btnEdit, btnOverlay, clockContainer, rvBgColor, rvTextColor, tvFlowTitle, tvGoneTime, tvName, tvRemain, tvTime);
    }
    // For example, if tv_remain were absent, the lookups up to tv_name succeed, id is
    // R.id.tv_remain, and the message ends with id/tv_remain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
