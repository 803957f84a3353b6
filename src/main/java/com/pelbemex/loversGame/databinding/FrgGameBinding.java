/*
 * Finds five ImageViews under a ConstraintLayout root and exposes them as final fields. Both
 * inflate overloads produce the view and then call bind. bind looks each id up in a fixed order
 * and either returns a full binding or throws for the first one absent.
 */
package com.pelbemex.loversGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbemex.loversGame.R;

/**
 * Holds the views of R.layout.frg_game: the four game entries and the title picture.
 */
public final class FrgGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdventure;

  @NonNull
  public final ImageView ivBird;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivSweep;

  @NonNull
  public final ImageView ivTrue;

  /**
   * Private: only bind creates instances, and only once every view is found.
   */
  private FrgGameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdventure,
      @NonNull ImageView ivBird, @NonNull ImageView ivGame, @NonNull ImageView ivSweep,
      @NonNull ImageView ivTrue) {
    this.rootView = rootView;
    this.ivAdventure = ivAdventure;
    this.ivBird = ivBird;
    this.ivGame = ivGame;
    this.ivSweep = ivSweep;
    this.ivTrue = ivTrue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the attach step below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.frg_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgGameBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept for the error below.
    int id;
    // If both iv_bird and iv_true are missing, the error names iv_bird, since lookups stop at the
    // first failure.
    missingId: {
      id = R.id.iv_adventure;
      ImageView ivAdventure = ViewBindings.findChildViewById(rootView, id);
      if (ivAdventure == null) {
        break missingId;
      }

      id = R.id.iv_bird;
      ImageView ivBird = ViewBindings.findChildViewById(rootView, id);
      if (ivBird == null) {
        break missingId;
      }

      id = R.id.iv_game;
      ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.iv_sweep;
      ImageView ivSweep = ViewBindings.findChildViewById(rootView, id);
      if (ivSweep == null) {
        break missingId;
      }

      id = R.id.iv_true;
      // Last lookup; a view with this id that is not an ImageView throws ClassCastException here
      // rather than returning null.
      ImageView ivTrue = ViewBindings.findChildViewById(rootView, id);
      if (ivTrue == null) {
        break missingId;
      }

      // The root cast throws if the layout's root is not a ConstraintLayout.
      return new FrgGameBinding((ConstraintLayout) rootView, ivAdventure, ivBird, ivGame, ivSweep,
          ivTrue);
    }
    // Resolves the failing id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
