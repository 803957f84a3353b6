/*
 * Holds typed references to the views of the activity_task_card layout: a button, six image views,
 * a RelativeLayout, two text views and a plain View, plus the root ConstraintLayout. The inflate
 * overloads create the view tree and hand it to bind. bind resolves each id in a fixed order and
 * constructs the holder only when all of them are present, so every public field is non-null and
 * never changes afterwards. getRoot returns the same ConstraintLayout that the root field holds.
 */
package com.pelbemex.loversGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbemex.loversGame.R;

public final class ActivityTaskCardBinding implements ViewBinding {
    /**
     * Root of the inflated tree, handed out by getRoot; it is the same object as the public root
     * field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btNextOne;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivBgContent;

    @NonNull
    public final AppCompatImageView ivBgCover;

    @NonNull
    public final AppCompatImageView ivEdit;

    @NonNull
    public final AppCompatImageView ivShare;

    @NonNull
    public final AppCompatImageView ivVip;

    @NonNull
    public final RelativeLayout rlTitle;

    /**
     * Not a looked-up child: bind fills it with rootView itself, so it needs no id check.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView tvTask;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Typed as a plain View, so any view class carrying this id passes the lookup.
     */
    @NonNull
    public final View vStatusBar;

    @NonNull
    public static ActivityTaskCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent, which leaves the new tree detached and without
        // layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaskCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Passing parent with false makes the inflater build layout parameters for parent's type
        // without adding the view. The conditional addView then attaches it, and it throws
        // NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.activity_task_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so bind is the only way to build an instance, which keeps the non-null promise of
     * the fields.
     */
    private ActivityTaskCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button btNextOne,
                                    @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBgContent,
                                    @NonNull AppCompatImageView ivBgCover, @NonNull AppCompatImageView ivEdit,
                                    @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivVip,
                                    @NonNull RelativeLayout rlTitle, @NonNull ConstraintLayout root,
                                    @NonNull AppCompatTextView tvTask, @NonNull AppCompatTextView tvTitle,
                                    @NonNull View vStatusBar) {
        this.rootView = rootView;
        this.btNextOne = btNextOne;
        this.ivBack = ivBack;
        this.ivBgContent = ivBgContent;
        this.ivBgCover = ivBgCover;
        this.ivEdit = ivEdit;
        this.ivShare = ivShare;
        this.ivVip = ivVip;
        this.rlTitle = rlTitle;
        this.root = root;
        this.tvTask = tvTask;
        this.tvTitle = tvTitle;
        this.vStatusBar = vStatusBar;
    }

    @NonNull
    public static ActivityTaskCardBinding bind(@NonNull View rootView) {
        int id;
        // Breaks out with the id of the first missing view.
        missingId:
        {
            // Each lookup sets id before the search, so at a break id still names the view that
            // failed. For example, with bt_next_one and iv_back both absent, the message reports
            // bt_next_one only.
            id = R.id.bt_next_one;
            Button btNextOne = ViewBindings.findChildViewById(rootView, id);
            if (btNextOne == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_bg_content;
            AppCompatImageView ivBgContent = ViewBindings.findChildViewById(rootView, id);
            if (ivBgContent == null) {
                break missingId;
            }

            id = R.id.iv_bg_cover;
            AppCompatImageView ivBgCover = ViewBindings.findChildViewById(rootView, id);
            if (ivBgCover == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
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

            // Unlike the other fields, root comes from casting rootView. A root of another class
            // fails here with ClassCastException before any later lookup runs.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tv_task;
            AppCompatTextView tvTask = ViewBindings.findChildViewById(rootView, id);
            if (tvTask == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_statusBar;
            View vStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (vStatusBar == null) {
                break missingId;
            }

            return new ActivityTaskCardBinding((ConstraintLayout) rootView, btNextOne, ivBack, ivBgContent,
                    ivBgCover, ivEdit, ivShare, ivVip, rlTitle, root, tvTask, tvTitle, vStatusBar);
        }
        // getResourceName turns the int id into a readable name of the form package:type/entry,
        // such as one ending in id/tv_task, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
