/*
 * Holds typed references to the views of the dlg_bomb_end_game_deuce layout. These are the same
 * views as the end-game binding, without the who image and the vResult view. inflate creates the
 * layout and passes its root to bind, and bind checks each required child in turn. bind returns an
 * instance only when all children are present, so every field is non-null, and the
 * constraintLayout field is the root itself.
 */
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

public final class DlgBombEndGameDeuceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; no child is looked up for it.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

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

  private DlgBombEndGameDeuceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView tvAgain,
      @NonNull AppCompatTextView tvResult, @NonNull AppCompatTextView tvResultTip,
      @NonNull AppCompatTextView tvTitle, @NonNull View vBox) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.tvAgain = tvAgain;
    this.tvResult = tvResult;
    this.tvResultTip = tvResultTip;
    this.tvTitle = tvTitle;
    this.vBox = vBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgBombEndGameDeuceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgBombEndGameDeuceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the addView call below, so a null parent with attachToParent
    // true throws NullPointerException there.
    View root = inflater.inflate(R.layout.dlg_bomb_end_game_deuce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgBombEndGameDeuceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // A root of the wrong type throws ClassCastException here, before any child id is checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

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
      // Declared as plain View, so any view class carrying this id satisfies the check.
      View vBox = ViewBindings.findChildViewById(rootView, id);
      if (vBox == null) {
        break missingId;
      }

      return new DlgBombEndGameDeuceBinding((ConstraintLayout) rootView, constraintLayout, tvAgain,
          tvResult, tvResultTip, tvTitle, vBox);
    }
    // id names the first child, in check order, that could not be found. For example, when
    // tv_result_tip and v_box are both absent, tv_result_tip is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
