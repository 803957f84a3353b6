/*
 * Holds typed references to the views of the dlg_bomb_end_game layout. That layout has a
 * ConstraintLayout root, a who image, four text views and two plain views, vBox and vResult.
 * inflate builds the layout and hands its root to bind, and bind can also be called on a tree that
 * is already inflated. bind checks each required child in a fixed order and returns an instance
 * only when all of them are present, so every public field is non-null. The constraintLayout field
 * and getRoot return the same object, the root itself.
 */
package com.pelbemex.loversGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbemex.loversGame.R;

public final class DlgBombEndGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, cast in bind; it is not a separate child view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView ivWho;

  @NonNull
  public final AppCompatTextView tvAgain;

  @NonNull
  public final AppCompatTextView tvResult;

  @NonNull
  public final AppCompatTextView tvResultTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vBox;

  @NonNull
  public final View vResult;

  private DlgBombEndGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView ivWho,
      @NonNull AppCompatTextView tvAgain, @NonNull AppCompatTextView tvResult,
      @NonNull AppCompatTextView tvResultTip, @NonNull AppCompatTextView tvTitle,
      @NonNull View vBox, @NonNull View vResult) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivWho = ivWho;
    this.tvAgain = tvAgain;
    this.tvResult = tvResult;
    this.tvResultTip = tvResultTip;
    this.tvTitle = tvTitle;
    this.vBox = vBox;
    this.vResult = vResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgBombEndGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgBombEndGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root, because the inflater never
    // attaches. If attachToParent is true with a null parent, the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dlg_bomb_end_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgBombEndGameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.iv_who;
      AppCompatImageView ivWho = ViewBindings.findChildViewById(rootView, id);
      if (ivWho == null) {
        break missingId;
      }

      id = R.id.tv_again;
      AppCompatTextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_result;
      AppCompatTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_result_tip;
      AppCompatTextView tvResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_box;
      // vBox and vResult are declared as plain View, so a view of any class with these ids is
      // accepted.
      View vBox = ViewBindings.findChildViewById(rootView, id);
      if (vBox == null) {
        break missingId;
      }

      id = R.id.v_result;
      View vResult = ViewBindings.findChildViewById(rootView, id);
      if (vResult == null) {
        break missingId;
      }

      // The repeated cast cannot fail here, because the same cast already succeeded at the start
      // of the block.
      return new DlgBombEndGameBinding((ConstraintLayout) rootView, constraintLayout, ivWho,
          tvAgain, tvResult, tvResultTip, tvTitle, vBox, vResult);
    }
    // The reported name is the first one missing in check order. If both tv_result and v_box are
    // absent, tv_result is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
