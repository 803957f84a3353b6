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
 * A view binding class for the layout {@code R.layout.mood_page_layout}.
 */
public final class MoodPageLayoutBinding implements ViewBinding {
  /**
   * Reached only through getRoot. It is the view handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public static MoodPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes yield no LayoutParams. The adding container
    // must supply them.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link MoodPageLayoutBinding}.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param parent If provided, the view's LayoutParams values for width and height will be the same
   * as this view's parent.
   * @param attachToParent If true, add the view to parent.
   * @return A new instance of {@link MoodPageLayoutBinding}.
   */
  @NonNull
  public static MoodPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the inflated root instead of the parent. Attaching is done
    // separately, and a null parent with attachToParent true throws on addView.
    final var view = inflater.inflate(R.layout.mood_page_layout, parent, false);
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

  private MoodPageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
  }

  /**
   * Binds an existing View to {@link MoodPageLayoutBinding}, looking up each child view by its ID.
   *
   * @param view The view to bind the {@link MoodPageLayoutBinding} to.
   * @return The {@link MoodPageLayoutBinding} holding the found views.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static MoodPageLayoutBinding bind(@NonNull View view) {
    // Any ImageView subclass passes this cast, but a view of another type with this ID throws
    // ClassCastException.
    final var backgroundImage = (ImageView) ViewBindings.findChildViewById(view, R.id.background_image);
    if (backgroundImage == null) {
      final var missingId = view.getResources().getResourceName(R.id.background_image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Fails with ClassCastException unless the layout root is a ConstraintLayout.
    return new MoodPageLayoutBinding((ConstraintLayout) view, backgroundImage);
  }
}
