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
 * A view binding class for the layout {@code R.layout.item_slot_img}.
 */
public final class ItemSlotImgBinding implements ViewBinding {
  /**
   * Reached only through getRoot. It is the same view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView slotImage;

  @NonNull
  public static ItemSlotImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, the root gets no LayoutParams from its XML, so the adding
    // container must supply them.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link ItemSlotImgBinding}.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param parent If provided, the view's LayoutParams values for width and height will be the same
   * as this view's parent.
   * @param attachToParent If true, add the view to parent.
   * @return A new instance of {@link ItemSlotImgBinding}.
   */
  @NonNull
  public static ItemSlotImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root instead of the parent, and attaching happens only when
    // asked. attachToParent true requires a non-null parent, or addView throws.
    final var view = inflater.inflate(R.layout.item_slot_img, parent, false);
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

  private ItemSlotImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView slotImage) {
    this.rootView = rootView;
    this.slotImage = slotImage;
  }

  /**
   * Binds an existing View to {@link ItemSlotImgBinding}, looking up each child view by its ID.
   *
   * @param view The view to bind the {@link ItemSlotImgBinding} to.
   * @return The {@link ItemSlotImgBinding} holding the found views.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static ItemSlotImgBinding bind(@NonNull View view) {
    // A missing slotImage throws below. A view with that ID but of another type throws
    // ClassCastException here.
    final var slotImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.slotImage);
    if (slotImage == null) {
      final var missingId = view.getResources().getResourceName(R.id.slotImage);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The layout root must be a ConstraintLayout, or this cast throws.
    return new ItemSlotImgBinding((ConstraintLayout) view, slotImage);
  }
}
