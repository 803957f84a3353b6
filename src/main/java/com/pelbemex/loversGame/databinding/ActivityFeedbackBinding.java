/*
 * Binds activity_feedback to typed fields for its nine child views, and also exposes the root
 * ConstraintLayout publicly as root alongside getRoot. bind checks each id under the supplied view
 * in order and builds the binding only after all of them are found, so every field is non-null.
 * inflate creates the tree from the layout and passes its root to bind.
 */
package com.pelbemex.loversGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbemex.loversGame.R;

/**
 * A view binding for activity_feedback.xml
 *
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final AppCompatEditText etContent;

    @NonNull
    public final AppCompatEditText etTel;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivBgTop;

    @NonNull
    public final AppCompatImageView ivLoveHeart;

    /**
     * Not found by an id lookup: bind sets it to the root view itself, so root and getRoot()
     * return the same object.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView tvTelTitle;

    @NonNull
    public final AppCompatTextView tvTelTitleTip;

    @NonNull
    public final View vStatusBar;

    /**
     * Receives the root twice, once as rootView and once as root, and bind passes the same
     * reference for both.
     */
    private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
            @NonNull AppCompatEditText etContent, @NonNull AppCompatEditText etTel,
            @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBgTop,
            @NonNull AppCompatImageView ivLoveHeart, @NonNull ConstraintLayout root,
            @NonNull AppCompatTextView tvTelTitle, @NonNull AppCompatTextView tvTelTitleTip,
            @NonNull View vStatusBar) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.etContent = etContent;
        this.etTel = etTel;
        this.ivBack = ivBack;
        this.ivBgTop = ivBgTop;
        this.ivLoveHeart = ivLoveHeart;
        this.root = root;
        this.tvTelTitle = tvTelTitle;
        this.tvTelTitleTip = tvTelTitleTip;
        this.vStatusBar = vStatusBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the XML layout parameters of the layout root are ignored and the view
     * starts detached.
     */
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so that the return value is the layout root rather than
        // parent. When attachToParent is true, the root is added afterwards, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_confirm;
            // A view with this id that is not a Button fails with ClassCastException on this
            // assignment, before the null check.
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.et_content;
            AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.et_tel;
            AppCompatEditText etTel = ViewBindings.findChildViewById(rootView, id);
            if (etTel == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_bg_top;
            AppCompatImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
            if (ivBgTop == null) {
                break missingId;
            }

            id = R.id.iv_love_heart;
            AppCompatImageView ivLoveHeart = ViewBindings.findChildViewById(rootView, id);
            if (ivLoveHeart == null) {
                break missingId;
            }

            // This cast runs partway through the lookups, so a root that is not a ConstraintLayout
            // throws ClassCastException before tv_tel_title, tv_tel_title_tip and v_statusBar are
            // checked, rather than any of them being reported as missing.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tv_tel_title;
            AppCompatTextView tvTelTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTelTitle == null) {
                break missingId;
            }

            id = R.id.tv_tel_title_tip;
            AppCompatTextView tvTelTitleTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTelTitleTip == null) {
                break missingId;
            }

            id = R.id.v_statusBar;
            View vStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (vStatusBar == null) {
                break missingId;
            }

            // Reached only after all nine children are found; this second cast of rootView cannot
            // fail because the same cast already succeeded above.
            return new ActivityFeedbackBinding((ConstraintLayout) rootView, btnConfirm, etContent,
                    etTel, ivBack, ivBgTop, ivLoveHeart, root, tvTelTitle, tvTelTitleTip,
                    vStatusBar);
        }
        // id holds the last id assigned before the break, so getResourceName yields the name of
        // the first missing view, such as one ending in id/et_tel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
