/*
 * Finds the cover picture, the edit button, two texts and a plain spacer View under a
 * ConstraintLayout root. inflate builds the layout and calls bind, which looks up each id in turn.
 * bind returns the binding only when all five are present, and otherwise throws naming the first
 * missing one.
 */
package com.pelbemex.loversGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbemex.loversGame.R;

/**
 * Holds the views of R.layout.frg_home: the status-bar spacer, the memorial day texts and the
 * cover picture with its edit button.
 */
public final class FrgHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoverPicture;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvDayCount;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Declared as plain View, so callers get only View methods on it, and its lookup can never fail
   * on type.
   */
  @NonNull
  public final View vTitle;

  /**
   * Private; every instance comes from bind with all five views found.
   */
  private FrgHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCoverPicture,
      @NonNull ImageView ivEdit, @NonNull TextView tvDayCount, @NonNull TextView tvStartTime,
      @NonNull View vTitle) {
    this.rootView = rootView;
    this.ivCoverPicture = ivCoverPicture;
    this.ivEdit = ivEdit;
    this.tvDayCount = tvDayCount;
    this.tvStartTime = tvStartTime;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.frg_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgHomeBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept for the error below.
    int id;
    // A failed lookup breaks to the throw with id left on that view; with iv_edit and v_title both
    // missing, id is R.id.iv_edit.
    missingId: {
      id = R.id.iv_cover_picture;
      ImageView ivCoverPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverPicture == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tv_day_count;
      // A view with this id but of another class throws ClassCastException on this line.
      TextView tvDayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDayCount == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.v_title;
      View vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // Reaching this line means all lookups succeeded.
      return new FrgHomeBinding((ConstraintLayout) rootView, ivCoverPicture, ivEdit, tvDayCount,
          tvStartTime, vTitle);
    }
    // getResourceName gives the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
