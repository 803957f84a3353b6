/*
 * Binds activity_custom_punish to twelve typed child views plus its ConstraintLayout root. bind
 * looks each id up under the given root view in a fixed order and constructs the binding only when
 * all twelve views are present. inflate first builds the tree from the layout and then delegates
 * to bind. The fields are final, so one binding always refers to the same views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbemex.loversGame.R;

/**
 * A view binding for activity_custom_punish.xml
 *
 */
public final class ActivityCustomPunishBinding implements ViewBinding {
    /**
     * The same instance that was passed to bind; getRoot hands it out unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as an image button, so if the layout turns this view into a plain Button, bind throws
     * ClassCastException.
     */
    @NonNull
    public final AppCompatImageButton btnConfirm;

    @NonNull
    public final AppCompatImageView ivAdd;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivTip;

    @NonNull
    public final RelativeLayout rlAdd;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final View statusBar;

    @NonNull
    public final AppCompatTextView tvAdd;

    @NonNull
    public final AppCompatTextView tvNum;

    @NonNull
    public final AppCompatTextView tvTip;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View vBg;

    /**
     * Only bind calls this, after checking each of the twelve views, so the constructor does no
     * validation of its own.
     */
    private ActivityCustomPunishBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton btnConfirm, @NonNull AppCompatImageView ivAdd,
            @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivTip,
            @NonNull RelativeLayout rlAdd, @NonNull RecyclerView rv, @NonNull View statusBar,
            @NonNull AppCompatTextView tvAdd, @NonNull AppCompatTextView tvNum,
            @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvTitle, @NonNull View vBg) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.ivTip = ivTip;
        this.rlAdd = rlAdd;
        this.rv = rv;
        this.statusBar = statusBar;
        this.tvAdd = tvAdd;
        this.tvNum = tvNum;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.vBg = vBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses the three-argument form with no parent and no attachment, so the returned root is not
     * yet part of any hierarchy.
     */
    @NonNull
    public static ActivityCustomPunishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomPunishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false because inflate would otherwise return parent instead of
        // the layout root, which bind must see; parent still shapes the layout parameters of the
        // root.
        View root = inflater.inflate(R.layout.activity_custom_punish, parent, false);
        // With a null parent this call throws NullPointerException, so attachToParent set to true
        // needs a real container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomPunishBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step sets id before its lookup, so a break leaves id naming exactly the view that
        // failed; btn_confirm is checked first and v_bg last.
        missingId: {
            id = R.id.btn_confirm;
            AppCompatImageButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.iv_add;
            AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_tip;
            AppCompatImageView ivTip = ViewBindings.findChildViewById(rootView, id);
            if (ivTip == null) {
                break missingId;
            }

            id = R.id.rl_add;
            RelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
            if (rlAdd == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.statusBar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.tv_add;
            AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_num;
            AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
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

            id = R.id.v_bg;
            View vBg = ViewBindings.findChildViewById(rootView, id);
            if (vBg == null) {
                break missingId;
            }

            // The root cast happens only here, after all twelve lookups, so a wrong root type
            // surfaces as ClassCastException only when every child exists.
            return new ActivityCustomPunishBinding((ConstraintLayout) rootView, btnConfirm, ivAdd,
                    ivBack, ivTip, rlAdd, rv, statusBar, tvAdd, tvNum, tvTip, tvTitle, vBg);
        }
        // If tv_num is missing, for example, the message ends with the resource name id/tv_num,
        // which identifies the layout entry to restore.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
