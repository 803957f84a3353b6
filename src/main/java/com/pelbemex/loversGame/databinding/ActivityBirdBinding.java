/*
 * Binds the twelve named views of the activity_bird layout to typed fields. Both inflate overloads
 * end in bind, which looks up each child by ID in a fixed order and returns a binding only when
 * all of them are present; otherwise it throws NullPointerException naming the first missing ID.
 * getRoot gives the layout's root for setContentView or for adding to a parent.
 */
package com.pelbemex.loversGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbemex.loversGame.R;

public final class ActivityBirdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Unlike the other image views, the dice is an image button.
   */
  @NonNull
  public final AppCompatImageButton ivDice;

  @NonNull
  public final AppCompatImageView ivDiceBase;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivPlayerBoy;

  @NonNull
  public final AppCompatImageView ivPlayerGirl;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivVip;

  /**
   * Typed as RelativeLayout, so the layout's element with this ID must be a RelativeLayout for the
   * field to be used without a cast error.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * The binding only exposes the list; its adapter and layout manager are set elsewhere.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vTitle;

  private ActivityBirdBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageButton ivDice, @NonNull AppCompatImageView ivDiceBase,
      @NonNull AppCompatImageView ivEdit, @NonNull AppCompatImageView ivPlayerBoy,
      @NonNull AppCompatImageView ivPlayerGirl, @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatImageView ivVip, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvList, @NonNull AppCompatTextView tvTitle, @NonNull View vTitle) {
    // The constructor only stores references; every view here has already been checked as non-null
    // by bind.
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDice = ivDice;
    this.ivDiceBase = ivDiceBase;
    this.ivEdit = ivEdit;
    this.ivPlayerBoy = ivPlayerBoy;
    this.ivPlayerGirl = ivPlayerGirl;
    this.ivShare = ivShare;
    this.ivVip = ivVip;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBirdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root; attaching by hand below
    // keeps that root for bind.
    View root = inflater.inflate(R.layout.activity_bird, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBirdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so when a break leaves this block it still holds the ID
    // that was not found.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dice;
      // The lookup's generic return type takes the type of the variable, so a view of a different
      // class under this ID fails with ClassCastException, not with the missing-ID error.
      AppCompatImageButton ivDice = ViewBindings.findChildViewById(rootView, id);
      if (ivDice == null) {
        break missingId;
      }

      id = R.id.iv_dice_base;
      AppCompatImageView ivDiceBase = ViewBindings.findChildViewById(rootView, id);
      if (ivDiceBase == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_player_boy;
      AppCompatImageView ivPlayerBoy = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerBoy == null) {
        break missingId;
      }

      id = R.id.iv_player_girl;
      AppCompatImageView ivPlayerGirl = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerGirl == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // Lookups run in field order, so if both the list and the title text are absent, the error
      // names rv_list.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_title;
      View vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, matching getRoot's return
      // type.
      return new ActivityBirdBinding((ConstraintLayout) rootView, ivBack, ivDice, ivDiceBase,
          ivEdit, ivPlayerBoy, ivPlayerGirl, ivShare, ivVip, rlTitle, rvList, tvTitle, vTitle);
    }
    // This code runs only after a break, so the message always names an ID that was looked up and
    // not found, in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
