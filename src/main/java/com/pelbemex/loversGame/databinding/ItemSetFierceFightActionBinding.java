package com.pelbemex.loversGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbemex.loversGame.R;

/**
 * A view binding class for the layout {@code R.layout.item_set_fierce_fight_action}.
 */
public final class ItemSetFierceFightActionBinding implements ViewBinding {
  /**
   * Reached only through getRoot. It is the same view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static ItemSetFierceFightActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams come from the XML root. The container must
    // assign them when adding the view.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link ItemSetFierceFightActionBinding}.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param parent If provided, the view's LayoutParams values for width and height will be the same
   * as this view's parent.
   * @param attachToParent If true, add the view to parent.
   * @return A new instance of {@link ItemSetFierceFightActionBinding}.
   */
  @NonNull
  public static ItemSetFierceFightActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of the parent. Attaching is done by hand,
    // and it throws on a null parent when attachToParent is true.
    final var view = inflater.inflate(R.layout.item_set_fierce_fight_action, parent, false);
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

  private ItemSetFierceFightActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  /**
   * Binds an existing View to {@link ItemSetFierceFightActionBinding}, looking up each child view by its ID.
   *
   * @param view The view to bind the {@link ItemSetFierceFightActionBinding} to.
   * @return The {@link ItemSetFierceFightActionBinding} holding the found views.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static ItemSetFierceFightActionBinding bind(@NonNull View view) {
    // tv_title only has to be a TextView here, so any subclass passes the cast. Another type
    // throws ClassCastException.
    final var tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
    if (tvTitle == null) {
      final var missingId = view.getResources().getResourceName(R.id.tv_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or this cast throws.
    return new ItemSetFierceFightActionBinding((ConstraintLayout) view, tvTitle);
  }
}
