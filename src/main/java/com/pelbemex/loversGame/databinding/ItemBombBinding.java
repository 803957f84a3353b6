package com.pelbemex.loversGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbemex.loversGame.R;

/**
 * A view binding class for the layout {@code R.layout.item_bomb}.
 */
public final class ItemBombBinding implements ViewBinding {
  /**
   * Reached only through getRoot. It is the same view that was handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBomb;

  @NonNull
  public static ItemBombBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no LayoutParams until a container assigns
    // them.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link ItemBombBinding}.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param parent If provided, the view's LayoutParams values for width and height will be the same
   * as this view's parent.
   * @param attachToParent If true, add the view to parent.
   * @return A new instance of {@link ItemBombBinding}.
   */
  @NonNull
  public static ItemBombBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the inflated root instead of the parent. Attaching
    // happens separately, and a true attachToParent with a null parent throws
    // NullPointerException.
    final var view = inflater.inflate(R.layout.item_bomb, parent, false);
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

  private ItemBombBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBomb) {
    this.rootView = rootView;
    this.ivBomb = ivBomb;
  }

  /**
   * Binds an existing View to {@link ItemBombBinding}, looking up each child view by its ID.
   *
   * @param view The view to bind the {@link ItemBombBinding} to.
   * @return The {@link ItemBombBinding} holding the found views.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static ItemBombBinding bind(@NonNull View view) {
    final var ivBomb = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_bomb);
    // A missing ID fails here, with the full resource name in the message, rather than leaving a
    // null field.
    if (ivBomb == null) {
      final var missingId = view.getResources().getResourceName(R.id.iv_bomb);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new ItemBombBinding((ConstraintLayout) view, ivBomb);
  }
}
