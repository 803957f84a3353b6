/*
 * Holds typed references to the views of the dlg_bomb layout, which has a RelativeLayout root, a
 * change-task icon and row, a title row and four text views. An instance comes either from
 * inflate, which builds the layout and passes its root to bind, or from bind called directly on an
 * existing view tree. bind either returns a binding whose fields are all non-null or throws, so
 * code holding an instance needs no null checks on these views.
 */
package com.pelbemex.loversGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbemex.loversGame.R;

public final class DlgBombBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivChangeTask;

  @NonNull
  public final RelativeLayout rlChangeTask;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final AppCompatTextView tvAgain;

  @NonNull
  public final AppCompatTextView tvChangeTask;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so every instance comes from bind, which passes in only views it has already found.
   */
  private DlgBombBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivChangeTask, @NonNull RelativeLayout rlChangeTask,
      @NonNull RelativeLayout rlTitle, @NonNull AppCompatTextView tvAgain,
      @NonNull AppCompatTextView tvChangeTask, @NonNull AppCompatTextView tvTip,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivChangeTask = ivChangeTask;
    this.rlChangeTask = rlChangeTask;
    this.rlTitle = rlTitle;
    this.tvAgain = tvAgain;
    this.tvChangeTask = tvChangeTask;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgBombBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgBombBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when the parent is given, it is used only to
    // build the root's layout params. Attaching is done separately below, and it requires a
    // non-null parent when attachToParent is true, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dlg_bomb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgBombBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_change_task;
      // The result is cast to the declared type on assignment, so a view with this id but of
      // another class throws ClassCastException instead of breaking out.
      AppCompatImageView ivChangeTask = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeTask == null) {
        break missingId;
      }

      id = R.id.rl_change_task;
      RelativeLayout rlChangeTask = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeTask == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_again;
      AppCompatTextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_change_task;
      AppCompatTextView tvChangeTask = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTask == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root of the wrong type fails
      // with ClassCastException rather than with a missing-id message.
      return new DlgBombBinding((RelativeLayout) rootView, ivChangeTask, rlChangeTask, rlTitle,
          tvAgain, tvChangeTask, tvTip, tvTitle);
    }
    // id still holds the id whose lookup returned null. If both tv_tip and tv_title are absent,
    // tv_tip is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
