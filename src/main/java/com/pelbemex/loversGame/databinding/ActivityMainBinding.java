/*
 * Binds the main screen layout: the root, five image views, five text views, five plain views and
 * a ViewPager2. Both inflate overloads pass the inflated root to bind. bind looks up each child in
 * a fixed order and builds the binding only if all are present. The root itself is exposed twice,
 * as getRoot() and as the main field. A missing child ends bind with a NullPointerException that
 * names its resource.
 */
package com.pelbemex.loversGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pelbemex.loversGame.R;

/**
 * Fields are assigned once in the private constructor, so a binding reflects the views found at
 * the moment bind ran.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root cast from the bound view; it is the same object later stored in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgAtmosphere;

  @NonNull
  public final AppCompatImageView imgGame;

  @NonNull
  public final AppCompatImageView imgMain;

  @NonNull
  public final AppCompatImageView imgMy;

  @NonNull
  public final AppCompatImageView imgTask;

  /**
   * Identical to rootView: bind takes it by casting the root, not by an id lookup, so it can never
   * be missing.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvAtmosphere;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvMy;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final View vAtmosphere;

  @NonNull
  public final View vGame;

  @NonNull
  public final View vMain;

  @NonNull
  public final View vMy;

  @NonNull
  public final View vTask;

  /**
   * Found like the other children; it is the only ViewPager2 in this binding.
   */
  @NonNull
  public final ViewPager2 vpContent;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgAtmosphere, @NonNull AppCompatImageView imgGame,
      @NonNull AppCompatImageView imgMain, @NonNull AppCompatImageView imgMy,
      @NonNull AppCompatImageView imgTask, @NonNull ConstraintLayout main,
      @NonNull TextView tvAtmosphere, @NonNull TextView tvGame, @NonNull TextView tvMain,
      @NonNull TextView tvMy, @NonNull TextView tvTask, @NonNull View vAtmosphere,
      @NonNull View vGame, @NonNull View vMain, @NonNull View vMy, @NonNull View vTask,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.imgAtmosphere = imgAtmosphere;
    this.imgGame = imgGame;
    this.imgMain = imgMain;
    this.imgMy = imgMy;
    this.imgTask = imgTask;
    this.main = main;
    this.tvAtmosphere = tvAtmosphere;
    this.tvGame = tvGame;
    this.tvMain = tvMain;
    this.tvMy = tvMy;
    this.tvTask = tvTask;
    this.vAtmosphere = vAtmosphere;
    this.vGame = vGame;
    this.vMain = vMain;
    this.vMy = vMy;
    this.vTask = vTask;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and false, so the root is not attached anywhere and getRoot() must be
    // added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching here lets inflate create the root's layout params from
    // the parent; attaching is handled by the check below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so after a break it identifies the view that was not
    // found; later lookups are skipped.
    missingId: {
      id = R.id.img_atmosphere;
      // findChildViewById looks among the descendants of rootView, not at rootView itself, and
      // returns null when the id is absent.
      AppCompatImageView imgAtmosphere = ViewBindings.findChildViewById(rootView, id);
      if (imgAtmosphere == null) {
        break missingId;
      }

      id = R.id.img_game;
      AppCompatImageView imgGame = ViewBindings.findChildViewById(rootView, id);
      if (imgGame == null) {
        break missingId;
      }

      id = R.id.img_main;
      AppCompatImageView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.img_my;
      AppCompatImageView imgMy = ViewBindings.findChildViewById(rootView, id);
      if (imgMy == null) {
        break missingId;
      }

      id = R.id.img_task;
      AppCompatImageView imgTask = ViewBindings.findChildViewById(rootView, id);
      if (imgTask == null) {
        break missingId;
      }

      // Taken straight from rootView because a child lookup does not match the root, so it could
      // not be found that way; the cast needs a ConstraintLayout root.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The ordering matters when several views are missing: if tv_atmosphere and vp_content are
      // both absent, the message names tv_atmosphere.
      id = R.id.tv_atmosphere;
      TextView tvAtmosphere = ViewBindings.findChildViewById(rootView, id);
      if (tvAtmosphere == null) {
        break missingId;
      }

      id = R.id.tv_game;
      TextView tvGame = ViewBindings.findChildViewById(rootView, id);
      if (tvGame == null) {
        break missingId;
      }

      id = R.id.tv_main;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.tv_my;
      TextView tvMy = ViewBindings.findChildViewById(rootView, id);
      if (tvMy == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.v_atmosphere;
      View vAtmosphere = ViewBindings.findChildViewById(rootView, id);
      if (vAtmosphere == null) {
        break missingId;
      }

      id = R.id.v_game;
      View vGame = ViewBindings.findChildViewById(rootView, id);
      if (vGame == null) {
        break missingId;
      }

      id = R.id.v_main;
      View vMain = ViewBindings.findChildViewById(rootView, id);
      if (vMain == null) {
        break missingId;
      }

      id = R.id.v_my;
      View vMy = ViewBindings.findChildViewById(rootView, id);
      if (vMy == null) {
        break missingId;
      }

      id = R.id.v_task;
      View vTask = ViewBindings.findChildViewById(rootView, id);
      if (vTask == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached after all sixteen lookups succeed; the root is passed twice, once as rootView and
      // once as main.
      return new ActivityMainBinding((ConstraintLayout) rootView, imgAtmosphere, imgGame, imgMain,
          imgMy, imgTask, main, tvAtmosphere, tvGame, tvMain, tvMy, tvTask, vAtmosphere, vGame,
          vMain, vMy, vTask, vpContent);
    }
    // For a missing tv_task this yields "com.pelbemex.loversGame:id/tv_task", appended to the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps every @NonNull field of a returned binding
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
