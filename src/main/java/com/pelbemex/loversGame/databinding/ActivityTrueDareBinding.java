/*
 * Gives typed access to the activity_true_dare layout: an image button, two CheckableImageView
 * views, seven image views, a RelativeLayout, a RoundMenuView, a text view and two plain Views,
 * all under a root ConstraintLayout. Callers either inflate, which builds the tree and passes it
 * to bind, or call bind on a tree they already have. bind looks up all fifteen ids in declaration
 * order and constructs the holder only when every one is found; otherwise it throws, naming the
 * first absent id. The fields are final and set once by the private constructor.
 */
package com.pelbemex.loversGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbemex.loversGame.R;
import com.pelbemex.loversGame.widget.CheckableImageView;
import com.pelbemex.loversGame.widget.RoundMenuView;

public final class ActivityTrueDareBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it by casting the view it was given to ConstraintLayout.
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
    public final AppCompatImageView ivBase;

    @NonNull
    public final AppCompatImageView ivCenter;

    @NonNull
    public final AppCompatImageView ivEdit;

    @NonNull
    public final AppCompatImageView ivRound;

    @NonNull
    public final AppCompatImageView ivShare;

    @NonNull
    public final AppCompatImageView ivVip;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RoundMenuView rvContent;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * vPlayers and vTitle are typed as plain View, so any view class under their ids passes.
     */
    @NonNull
    public final View vPlayers;

    @NonNull
    public final View vTitle;

    @NonNull
    public static ActivityTrueDareBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, giving a detached tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrueDareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The inflater gets parent only for layout parameters. Attaching is done by the explicit
        // addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_true_dare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so when a view is missing, the exception comes after the
        // tree may already have been added to parent.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so instances come only from bind, after each argument has been checked for null.
     */
    private ActivityTrueDareBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton btStart,
                                    @NonNull CheckableImageView civBoy, @NonNull CheckableImageView civGirl,
                                    @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBase,
                                    @NonNull AppCompatImageView ivCenter, @NonNull AppCompatImageView ivEdit,
                                    @NonNull AppCompatImageView ivRound, @NonNull AppCompatImageView ivShare,
                                    @NonNull AppCompatImageView ivVip, @NonNull RelativeLayout rlTitle,
                                    @NonNull RoundMenuView rvContent, @NonNull AppCompatTextView tvTitle,
                                    @NonNull View vPlayers, @NonNull View vTitle) {
        this.rootView = rootView;
        this.btStart = btStart;
        this.civBoy = civBoy;
        this.civGirl = civGirl;
        this.ivBack = ivBack;
        this.ivBase = ivBase;
        this.ivCenter = ivCenter;
        this.ivEdit = ivEdit;
        this.ivRound = ivRound;
        this.ivShare = ivShare;
        this.ivVip = ivVip;
        this.rlTitle = rlTitle;
        this.rvContent = rvContent;
        this.tvTitle = tvTitle;
        this.vPlayers = vPlayers;
        this.vTitle = vTitle;
    }

    @NonNull
    public static ActivityTrueDareBinding bind(@NonNull View rootView) {
        int id;
        // Breaks out with the id of the first missing view.
        missingId:
        {
            // For example, if civ_girl and v_title are both absent, the block breaks at civ_girl
            // with id still holding R.id.civ_girl, and v_title is never searched.
            id = R.id.bt_start;
            AppCompatImageButton btStart = ViewBindings.findChildViewById(rootView, id);
            if (btStart == null) {
                break missingId;
            }

            id = R.id.civ_boy;
            // CheckableImageView and RoundMenuView are app widget classes. The lookup only checks
            // that a view with the id exists, and the assignment's cast throws ClassCastException
            // if the layout puts a different class under that id.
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

            id = R.id.iv_base;
            AppCompatImageView ivBase = ViewBindings.findChildViewById(rootView, id);
            if (ivBase == null) {
                break missingId;
            }

            id = R.id.iv_center;
            AppCompatImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
            if (ivCenter == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_round;
            AppCompatImageView ivRound = ViewBindings.findChildViewById(rootView, id);
            if (ivRound == null) {
                break missingId;
            }

            id = R.id.iv_share;
            AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rv_content;
            RoundMenuView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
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

            // Reached only when all fifteen lookups succeed. The cast of rootView throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityTrueDareBinding((ConstraintLayout) rootView, btStart, civBoy, civGirl, ivBack,
                    ivBase, ivCenter, ivEdit, ivRound, ivShare, ivVip, rlTitle, rvContent, tvTitle, vPlayers, vTitle);
        }
        // Reached only through a break, so id holds the absent view's id. getResourceName converts
        // it to a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
