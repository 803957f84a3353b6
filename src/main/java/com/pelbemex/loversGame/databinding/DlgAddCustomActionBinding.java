/*
 * Binds the dlg_add_custom_action layout: a RelativeLayout root holding an edit text, an image
 * view and two text views. inflate builds the tree and hands it to bind. bind finds the four
 * children in order and creates the holder only when all are present, so every public field is
 * non-null from construction onward.
 */
package com.pelbemex.loversGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbemex.loversGame.R;

public final class DlgAddCustomActionBinding implements ViewBinding {
    /**
     * Returned by getRoot; filled from the view passed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatEditText etContent;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatTextView tvConfirm;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public static DlgAddCustomActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgAddCustomActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The false flag defers attaching to the addView below while still letting parent shape
        // the layout parameters. A true flag with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.dlg_add_custom_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so instances come only from bind, once each view is confirmed non-null.
     */
    private DlgAddCustomActionBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatEditText etContent,
                                      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvConfirm,
                                      @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DlgAddCustomActionBinding bind(@NonNull View rootView) {
        int id;
        // Breaks out with the id of the first missing view.
        missingId:
        {
            // For example, if iv_close is absent, the break leaves id equal to R.id.iv_close, and
            // tv_confirm and tv_title are not searched.
            id = R.id.et_content;
            AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a RelativeLayout.
            return new DlgAddCustomActionBinding((RelativeLayout) rootView, etContent, ivClose, tvConfirm, tvTitle);
        }
        // getResourceName turns the failing int id into a package:type/entry name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
