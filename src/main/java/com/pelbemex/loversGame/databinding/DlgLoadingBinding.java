/*
 * Holds typed references to the views of the dlg_loading layout: a ConstraintLayout root, a
 * ProgressWheel and a content view. inflate builds the layout and passes it to bind. bind returns
 * an instance only when both children are found, so both fields are non-null.
 */
package com.pelbemex.loversGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbemex.loversGame.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public final class DlgLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressWheel pwLoading;

  @NonNull
  public final View vContent;

  private DlgLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressWheel pwLoading,
      @NonNull View vContent) {
    this.rootView = rootView;
    this.pwLoading = pwLoading;
    this.vContent = vContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgLoadingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.pw_loading;
      // The result is cast to ProgressWheel on assignment, so a view of another class with this id
      // throws ClassCastException.
      ProgressWheel pwLoading = ViewBindings.findChildViewById(rootView, id);
      if (pwLoading == null) {
        break missingId;
      }

      id = R.id.v_content;
      View vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type fails with
      // ClassCastException.
      return new DlgLoadingBinding((ConstraintLayout) rootView, pwLoading, vContent);
    }
    // When both pw_loading and v_content are absent, pw_loading is reported because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
