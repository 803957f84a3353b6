/*
 * Finds three ImageViews, a TextView and a ViewPager2 under a ConstraintLayout root and keeps them
 * as final fields. bind looks them up in a fixed order and throws for the first one absent.
 * inflate only builds the layout, optionally attaches it, and passes it to bind.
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
import androidx.viewpager2.widget.ViewPager2;

import com.pelbemex.loversGame.R;

/**
 * Holds the views of R.layout.frg_mood: the background pager and the music controls.
 */
public final class FrgMoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvMusicTitle;

  /**
   * Held as the ViewPager2 widget itself, so pager methods need no cast.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private: bind is the only way in, and it calls this only after every lookup has succeeded.
   */
  private FrgMoodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFirst,
      @NonNull ImageView ivLast, @NonNull ImageView ivPlay, @NonNull TextView tvMusicTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivFirst = ivFirst;
    this.ivLast = ivLast;
    this.ivPlay = ivPlay;
    this.tvMusicTitle = tvMusicTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only sets layout params; attachToParent true with no parent
    // fails at addView.
    View root = inflater.inflate(R.layout.frg_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgMoodBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept for the error below.
    int id;
    // Lookups stop at the first failure: if iv_play and view_pager are both missing, the message
    // names iv_play.
    missingId: {
      id = R.id.iv_first;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_last;
      ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_music_title;
      TextView tvMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The generic lookup casts to ViewPager2, so a different widget under this id throws
      // ClassCastException here.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root throws if the layout's root is not a ConstraintLayout.
      return new FrgMoodBinding((ConstraintLayout) rootView, ivFirst, ivLast, ivPlay, tvMusicTitle,
          viewPager);
    }
    // id is the view that was not found, named here for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
