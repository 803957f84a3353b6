package com.pelbemex.loversGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbemex.loversGame.R;

/**
 * A view binding class for the layout {@code R.layout.item_slot_text_time}.
 */
public final class ItemSlotTextTimeBinding implements ViewBinding {
  /**
   * Reached only through getRoot. It is the same view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUnit;

  @NonNull
  public static ItemSlotTextTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no LayoutParams from its XML until a container
    // assigns them.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link ItemSlotTextTimeBinding}.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param parent If provided, the view's LayoutParams values for width and height will be the same
   * as this view's parent.
   * @param attachToParent If true, add the view to parent.
   * @return A new instance of {@link ItemSlotTextTimeBinding}.
   */
  @NonNull
  public static ItemSlotTextTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root, not the parent. attachToParent true needs a
    // non-null parent, or addView throws.
    final var view = inflater.inflate(R.layout.item_slot_text_time, parent, false);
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

  private ItemSlotTextTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  /**
   * Binds an existing View to {@link ItemSlotTextTimeBinding}, looking up each child view by its ID.
   *
   * @param view The view to bind the {@link ItemSlotTextTimeBinding} to.
   * @return The {@link ItemSlotTextTimeBinding} holding the found views.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static ItemSlotTextTimeBinding bind(@NonNull View view) {
    // Both IDs are required and are checked in order. If tv_title is missing, it throws before
    // tv_unit is looked up.
    final var tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
    if (tvTitle == null) {
      final var missingId = view.getResources().getResourceName(R.id.tv_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Like tv_title, this view must be an AppCompatTextView, or the cast throws
    // ClassCastException.
    final var tvUnit = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_unit);
    if (tvUnit == null) {
      final var missingId = view.getResources().getResourceName(R.id.tv_unit);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The layout root must be a ConstraintLayout, or this cast fails.
    return new ItemSlotTextTimeBinding((ConstraintLayout) view, tvTitle, tvUnit);
  }
}
