/*
 * Binds the activity_webview layout, exposing an image view, a text view, a plain View and a
 * ProgressWebView under a root ConstraintLayout. inflate creates the tree, and bind resolves the
 * four ids in order. bind returns a holder only when all four exist; otherwise it throws with the
 * first missing id's resource name.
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
import com.pelbemex.loversGame.widget.ProgressWebView;

public final class ActivityWebviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View vStatusBar;

    /**
     * ProgressWebView is an app widget class. bind's assignment casts to it, so a different view
     * class under webview_progress throws ClassCastException.
     */
    @NonNull
    public final ProgressWebView webviewProgress;

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // parent is passed only so the inflater can create matching layout parameters. The view is
        // attached by addView, which throws NullPointerException if attachToParent is true and
        // parent is null.
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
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

    private ActivityWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBack,
                                   @NonNull AppCompatTextView tvTitle, @NonNull View vStatusBar,
                                   @NonNull ProgressWebView webviewProgress) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.vStatusBar = vStatusBar;
        this.webviewProgress = webviewProgress;
    }

    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View rootView) {
        int id;
        // Breaks out with the id of the first missing view.
        missingId:
        {
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Lookups stop at the first null, so if tv_title is missing, neither v_statusBar nor
            // webview_progress is searched.
            id = R.id.v_statusBar;
            View vStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (vStatusBar == null) {
                break missingId;
            }

            id = R.id.webview_progress;
            ProgressWebView webviewProgress = ViewBindings.findChildViewById(rootView, id);
            if (webviewProgress == null) {
                break missingId;
            }

            return new ActivityWebviewBinding((ConstraintLayout) rootView, ivBack, tvTitle, vStatusBar,
                    webviewProgress);
        }
        // getResourceName maps the failing id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
