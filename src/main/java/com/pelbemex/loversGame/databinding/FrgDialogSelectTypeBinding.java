/*
 * Finds six views of the type picker under a LinearLayout root: a basic text button, two image
 * views, two relative-layout rows and a title. bind checks them in a fixed order and throws on the
 * first absent one, so a binding always holds every view. inflate just builds the layout and
 * defers to bind.
 */
package com.pelbemex.loversGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbemex.loversGame.R;

/**
 * Holds the views of R.layout.frg_dialog_select_type, the bottom sheet that picks the basic,
 * advanced or custom version of a game.
 */
public final class FrgDialogSelectTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btBasic;

  @NonNull
  public final ImageView ivAdvancedVideo;

  @NonNull
  public final ImageView ivCustomVideo;

  @NonNull
  public final RelativeLayout rlAdvanced;

  @NonNull
  public final RelativeLayout rlCustom;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private FrgDialogSelectTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView btBasic,
      @NonNull ImageView ivAdvancedVideo, @NonNull ImageView ivCustomVideo,
      @NonNull RelativeLayout rlAdvanced, @NonNull RelativeLayout rlCustom,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btBasic = btBasic;
    this.ivAdvancedVideo = ivAdvancedVideo;
    this.ivCustomVideo = ivCustomVideo;
    this.rlAdvanced = rlAdvanced;
    this.rlCustom = rlCustom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgDialogSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgDialogSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.frg_dialog_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgDialogSelectTypeBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept for the error below.
    int id;
    // The lookups run in the order below, so when several views are missing the message names the
    // earliest, for example iv_advanced_video before rl_custom.
    missingId: {
      id = R.id.bt_basic;
      TextView btBasic = ViewBindings.findChildViewById(rootView, id);
      if (btBasic == null) {
        break missingId;
      }

      id = R.id.iv_advanced_video;
      ImageView ivAdvancedVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvancedVideo == null) {
        break missingId;
      }

      id = R.id.iv_custom_video;
      ImageView ivCustomVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomVideo == null) {
        break missingId;
      }

      id = R.id.rl_advanced;
      // findChildViewById is generic, so a view with this id but of another class throws
      // ClassCastException on this assignment instead of returning null.
      RelativeLayout rlAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (rlAdvanced == null) {
        break missingId;
      }

      id = R.id.rl_custom;
      RelativeLayout rlCustom = ViewBindings.findChildViewById(rootView, id);
      if (rlCustom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six lookups succeeded; only the root cast can still fail here.
      return new FrgDialogSelectTypeBinding((LinearLayout) rootView, btBasic, ivAdvancedVideo,
          ivCustomVideo, rlAdvanced, rlCustom, tvTitle);
    }
    // id still holds the view that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
