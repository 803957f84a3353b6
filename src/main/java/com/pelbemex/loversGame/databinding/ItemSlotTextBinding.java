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
 * A view binding class for the layout {@code R.layout.item_slot_text}.
 */
public final class ItemSlotTextBinding implements ViewBinding {
  /**
   * Reached only through getRoot. It is the view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public static ItemSlotTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams come from the root's XML attributes. The container must set
    // them when it adds the view.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link ItemSlotTextBinding}.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param parent If provided, the view's LayoutParams values for width and height will be the same
   * as this view's parent.
   * @param attachToParent If true, add the view to parent.
   * @return A new instance of {@link ItemSlotTextBinding}.
   */
  @NonNull
  public static ItemSlotTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the inflated root rather than the parent. A true attachToParent then
    // throws NullPointerException if parent is null.
    final var view = inflater.inflate(R.layout.item_slot_text, parent, false);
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

  private ItemSlotTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  /**
   * Binds an existing View to {@link ItemSlotTextBinding}, looking up each child view by its ID.
   *
   * @param view The view to bind the {@link ItemSlotTextBinding} to.
   * @return The {@link ItemSlotTextBinding} holding the found views.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static ItemSlotTextBinding bind(@NonNull View view) {
    // This layout's tv_title must be an AppCompatTextView. A plain TextView with that ID fails
    // this cast.
    final var tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
    if (tvTitle == null) {
      final var missingId = view.getResources().getResourceName(R.id.tv_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException unless the layout root is a ConstraintLayout.
    return new ItemSlotTextBinding((ConstraintLayout) view, tvTitle);
  }
}
