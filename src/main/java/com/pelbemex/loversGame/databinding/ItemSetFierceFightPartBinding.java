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
 * A view binding class for the layout {@code R.layout.item_set_fierce_fight_part}.
 */
public final class ItemSetFierceFightPartBinding implements ViewBinding {
  /**
   * Reached only through getRoot. It is the view handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public static ItemSetFierceFightPartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes yield no LayoutParams until a container
    // sets them.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link ItemSetFierceFightPartBinding}.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param parent If provided, the view's LayoutParams values for width and height will be the same
   * as this view's parent.
   * @param attachToParent If true, add the view to parent.
   * @return A new instance of {@link ItemSetFierceFightPartBinding}.
   */
  @NonNull
  public static ItemSetFierceFightPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the new root rather than the parent. A true
    // attachToParent with a null parent throws NullPointerException on addView.
    final var view = inflater.inflate(R.layout.item_set_fierce_fight_part, parent, false);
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

  private ItemSetFierceFightPartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
  }

  /**
   * Binds an existing View to {@link ItemSetFierceFightPartBinding}, looking up each child view by its ID.
   *
   * @param view The view to bind the {@link ItemSetFierceFightPartBinding} to.
   * @return The {@link ItemSetFierceFightPartBinding} holding the found views.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static ItemSetFierceFightPartBinding bind(@NonNull View view) {
    // Any ImageView subclass passes this cast, while another type with the iv_logo ID throws
    // ClassCastException.
    final var ivLogo = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_logo);
    if (ivLogo == null) {
      final var missingId = view.getResources().getResourceName(R.id.iv_logo);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Fails with ClassCastException unless the layout root is a ConstraintLayout.
    return new ItemSetFierceFightPartBinding((ConstraintLayout) view, ivLogo);
  }
}
