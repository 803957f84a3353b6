/*
 * Inflates or wraps the fierce-fight screen layout and exposes its fourteen child views as typed
 * public fields. Both inflate overloads end in bind, which finds every required child under the
 * root. Only after all of them are found does bind call the private constructor, which stores the
 * references. If any child is missing, bind throws instead of returning, so a binding that exists
 * always holds non-null views. getRoot hands back the root so the caller can show it.
 */
package com.pelbemex.loversGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbemex.loversGame.R;
import com.pelbemex.loversGame.widget.CheckableImageView;

/**
 * Instances come only from bind, since the constructor is private; each field is assigned once and
 * holds the view found at bind time.
 */
public final class ActivityFierceFightBinding implements ViewBinding {
  /**
   * Holds the root that bind casts from the View it was given; a root of another type fails that
   * cast with ClassCastException after all lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btStart;

  @NonNull
  public final CheckableImageView civBoy;

  @NonNull
  public final CheckableImageView civGirl;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivMachine;

  @NonNull
  public final AppCompatImageView ivPointer;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * The three slot columns are separate RecyclerView instances, each found by its own id, so the
   * layout must contain all three.
   */
  @NonNull
  public final RecyclerView rvSlotColumn1;

  @NonNull
  public final RecyclerView rvSlotColumn2;

  @NonNull
  public final RecyclerView rvSlotColumn3;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so the lookup accepts whatever view class sits under that id.
   */
  @NonNull
  public final View vPlayers;

  @NonNull
  public final View vTitle;

  private ActivityFierceFightBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btStart, @NonNull CheckableImageView civBoy,
      @NonNull CheckableImageView civGirl, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivEdit, @NonNull AppCompatImageView ivMachine,
      @NonNull AppCompatImageView ivPointer, @NonNull AppCompatImageView ivShare,
      @NonNull RecyclerView rvSlotColumn1, @NonNull RecyclerView rvSlotColumn2,
      @NonNull RecyclerView rvSlotColumn3, @NonNull AppCompatTextView tvTitle,
      @NonNull View vPlayers, @NonNull View vTitle) {
    this.rootView = rootView;
    this.btStart = btStart;
    this.civBoy = civBoy;
    this.civGirl = civGirl;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivMachine = ivMachine;
    this.ivPointer = ivPointer;
    this.ivShare = ivShare;
    this.rvSlotColumn1 = rvSlotColumn1;
    this.rvSlotColumn2 = rvSlotColumn2;
    this.rvSlotColumn3 = rvSlotColumn3;
    this.tvTitle = tvTitle;
    this.vPlayers = vPlayers;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFierceFightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and the caller must place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFierceFightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate from attaching, while the parent is still passed so layout
    // params for the root can be created from it; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_fierce_fight, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFierceFightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so when a lookup returns null and breaks out, id
    // still names the missing view. Lookups run in field order and stop at the first miss: with
    // both iv_back and tv_title absent, only iv_back is reported.
    missingId: {
      id = R.id.bt_start;
      // findChildViewById searches below rootView rather than matching rootView itself, and yields
      // null when no view has that id.
      AppCompatImageButton btStart = ViewBindings.findChildViewById(rootView, id);
      if (btStart == null) {
        break missingId;
      }

      id = R.id.civ_boy;
      CheckableImageView civBoy = ViewBindings.findChildViewById(rootView, id);
      if (civBoy == null) {
        break missingId;
      }

      id = R.id.civ_girl;
      CheckableImageView civGirl = ViewBindings.findChildViewById(rootView, id);
      if (civGirl == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_machine;
      AppCompatImageView ivMachine = ViewBindings.findChildViewById(rootView, id);
      if (ivMachine == null) {
        break missingId;
      }

      id = R.id.iv_pointer;
      AppCompatImageView ivPointer = ViewBindings.findChildViewById(rootView, id);
      if (ivPointer == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rv_slot_column_1;
      RecyclerView rvSlotColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (rvSlotColumn1 == null) {
        break missingId;
      }

      id = R.id.rv_slot_column_2;
      RecyclerView rvSlotColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (rvSlotColumn2 == null) {
        break missingId;
      }

      id = R.id.rv_slot_column_3;
      RecyclerView rvSlotColumn3 = ViewBindings.findChildViewById(rootView, id);
      if (rvSlotColumn3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_players;
      View vPlayers = ViewBindings.findChildViewById(rootView, id);
      if (vPlayers == null) {
        break missingId;
      }

      id = R.id.v_title;
      View vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityFierceFightBinding((ConstraintLayout) rootView, btStart, civBoy, civGirl,
          ivBack, ivEdit, ivMachine, ivPointer, ivShare, rvSlotColumn1, rvSlotColumn2,
          rvSlotColumn3, tvTitle, vPlayers, vTitle);
    }
    // If bt_start is absent, the message reads "Missing required view with ID:
    // com.pelbemex.loversGame:id/bt_start".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partial binding, so callers meet the failure at
    // bind time rather than through a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
