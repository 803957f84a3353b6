package com.pelbemex.loversGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbemex.loversGame.R;

/**
 * A view binding class for the layout {@code R.layout.item_bird}.
 */
public final class ItemBirdBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot. It is the same object that was
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPiece;

  @NonNull
  public final AppCompatTextView tvNum;

  /**
   * With no parent, the root gets no LayoutParams from its XML layout attributes. Whoever later
   * adds it to a container must supply them.
   */
  @NonNull
  public static ItemBirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link ItemBirdBinding}.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param parent If provided, the view's LayoutParams values for width and height will be the same
   * as this view's parent.
   * @param attachToParent If true, add the view to parent.
   * @return A new instance of {@link ItemBirdBinding}.
   */
  @NonNull
  public static ItemBirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, so bind receives the
    // layout itself. When attachToParent is true, parent must be non-null or addView throws.
    final var view = inflater.inflate(R.layout.item_bird, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * This method returns this View's root, that is, its outermost View.
   *
   * @return The View at the root of the XML layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemBirdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPiece, @NonNull AppCompatTextView tvNum) {
    this.rootView = rootView;
    this.ivPiece = ivPiece;
    this.tvNum = tvNum;
  }

  /**
   * Binds an existing View to {@link ItemBirdBinding}, looking up each child view by its ID.
   *
   * @param view The view to bind the {@link ItemBirdBinding} to.
   * @return The {@link ItemBirdBinding} holding the found views.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static ItemBirdBinding bind(@NonNull View view) {
    // If a view with this ID has another type, this cast throws ClassCastException.
    final var ivPiece = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_piece);
    if (ivPiece == null) {
      final var missingId = view.getResources().getResourceName(R.id.iv_piece);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    final var tvNum = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_num);
    if (tvNum == null) {
      final var missingId = view.getResources().getResourceName(R.id.tv_num);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The layout root must be a ConstraintLayout, or this cast throws.
    return new ItemBirdBinding((ConstraintLayout) view, ivPiece, tvNum);
  }
}
