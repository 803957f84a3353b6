/*
 * Wraps a layout whose root is itself the ImageView, so the binding has no child fields. inflate
 * builds the view and passes it to bind, which casts it and keeps it as the root.
 */
package com.pelbemex.loversGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbemex.loversGame.R;

/**
 * Holds R.layout.empty_image_view_no_record, whose root ImageView is the whole layout. It is
 * included as view_empty by the custom fierce fight pages.
 */
public final class EmptyImageViewNoRecordBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private EmptyImageViewNoRecordBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyImageViewNoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyImageViewNoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; with attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.empty_image_view_no_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyImageViewNoRecordBinding bind(@NonNull View rootView) {
    // Checked at run time because Java callers can still pass null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the view passed in is not an ImageView.
    return new EmptyImageViewNoRecordBinding((ImageView) rootView);
  }
}
