/*
 * Holds typed references to the views of the frg_set_fierce_fight_action layout: two image
 * buttons, a button container, a RecyclerView, a tip text and an included empty-state block under
 * a ConstraintLayout root. The inflate overloads create the tree and pass it to bind. bind
 * resolves six ids in order and constructs the holder only when all are present. Unlike the other
 * children, view_empty is exposed as a nested EmptyImageViewNoRecordBinding built from the found
 * view.
 */
package com.pelbemex.loversGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbemex.loversGame.R;

public final class FrgSetFierceFightActionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton btnConfirm;

    @NonNull
    public final AppCompatImageButton btnNew;

    @NonNull
    public final ConstraintLayout clBtn;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final AppCompatTextView tvTip;

    /**
     * Holds the nested binding for the view_empty subtree rather than the view itself; the
     * subtree's own root is reached through that binding.
     */
    @NonNull
    public final EmptyImageViewNoRecordBinding viewEmpty;

    private FrgSetFierceFightActionBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton btnConfirm, @NonNull AppCompatImageButton btnNew,
            @NonNull ConstraintLayout clBtn, @NonNull RecyclerView rv,
            @NonNull AppCompatTextView tvTip, @NonNull EmptyImageViewNoRecordBinding viewEmpty) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.btnNew = btnNew;
        this.clBtn = clBtn;
        this.rv = rv;
        this.tvTip = tvTip;
        this.viewEmpty = viewEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrgSetFierceFightActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrgSetFierceFightActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added to parent by hand below, so root is the new
        // tree and not the parent; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.frg_set_fierce_fight_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrgSetFierceFightActionBinding bind(@NonNull View rootView) {
        // On the first missing child, id holds its resource id and the block is left.
        int id;
        missingId: {
            id = R.id.btn_confirm;
            AppCompatImageButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btn_new;
            AppCompatImageButton btnNew = ViewBindings.findChildViewById(rootView, id);
            if (btnNew == null) {
                break missingId;
            }

            id = R.id.cl_btn;
            ConstraintLayout clBtn = ViewBindings.findChildViewById(rootView, id);
            if (clBtn == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.view_empty;
            // view_empty is first looked up as a plain View so that its presence is checked with
            // the same break as the other children before it is wrapped.
            View viewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }
            // Wrapping happens only after the null check, so EmptyImageViewNoRecordBinding.bind
            // always receives a found view; any failure inside it comes from that class, not from
            // this block.
            EmptyImageViewNoRecordBinding binding_viewEmpty = EmptyImageViewNoRecordBinding.bind(viewEmpty);

            return new FrgSetFierceFightActionBinding((ConstraintLayout) rootView, btnConfirm,
                    btnNew, clBtn, rv, tvTip, binding_viewEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // If, for example, only rv is missing, the id is still R.id.rv here, because the later
        // lookups never ran.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
