package com.pelbemex.loversGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbemex.loversGame.R;

/**
 * A view binding class for the layout {@code R.layout.item_custom_punish}.
 */
public final class ItemCustomPunishBinding implements ViewBinding {
  /**
   * Reached only through getRoot. It is the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * Typed as a plain View, so any widget carrying the v_bg ID satisfies bind.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public static ItemCustomPunishBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout attributes produce no LayoutParams. The container
    // that adds it must set them.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link ItemCustomPunishBinding}.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param parent If provided, the view's LayoutParams values for width and height will be the same
   * as this view's parent.
   * @param attachToParent If true, add the view to parent.
   * @return A new instance of {@link ItemCustomPunishBinding}.
   */
  @NonNull
  public static ItemCustomPunishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the root comes back instead of the parent, and then attaches it only
    // on request. A null parent with attachToParent true throws on addView.
    final var view = inflater.inflate(R.layout.item_custom_punish, parent, false);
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

  private ItemCustomPunishBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etContent, @NonNull AppCompatImageView ivDelete,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivDelete = ivDelete;
    this.vBg = vBg;
  }

  /**
   * Binds an existing View to {@link ItemCustomPunishBinding}, looking up each child view by its ID.
   *
   * @param view The view to bind the {@link ItemCustomPunishBinding} to.
   * @return The {@link ItemCustomPunishBinding} holding the found views.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static ItemCustomPunishBinding bind(@NonNull View view) {
    // Lookups run in field order. The first missing ID throws, and later IDs are never checked.
    final var etContent = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.et_content);
    if (etContent == null) {
      final var missingId = view.getResources().getResourceName(R.id.et_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    final var ivDelete = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_delete);
    if (ivDelete == null) {
      final var missingId = view.getResources().getResourceName(R.id.iv_delete);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // No cast is applied here, so only the absence of v_bg can fail, never its type.
    final View vBg = ViewBindings.findChildViewById(view, R.id.v_bg);
    if (vBg == null) {
      final var missingId = view.getResources().getResourceName(R.id.v_bg);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
    return new ItemCustomPunishBinding((ConstraintLayout) view, etContent, ivDelete, vBg);
  }
}
