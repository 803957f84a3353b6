/*
 * Holds typed references to the views of the frg_task layout: six ImageViews and five TextViews
 * under a ScrollView root. The inflate overloads create the tree and pass it to bind. bind
 * resolves eleven ids in order and constructs the holder only when every one is present. The first
 * missing id makes bind throw, with its resource name in the message. All references are final and
 * set once in the private constructor.
 */
package com.pelbemex.loversGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbemex.loversGame.R;

public final class FrgTaskBinding implements ViewBinding {
    /**
     * Typed as ScrollView, unlike the ConstraintLayout roots of the other layouts, so getRoot
     * returns a ScrollView and bind's cast requires one.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView ivDailyBg;

    @NonNull
    public final ImageView ivDailyFlag;

    @NonNull
    public final ImageView ivDailyGo;

    @NonNull
    public final ImageView ivInterestBg;

    @NonNull
    public final ImageView ivInterestFlag;

    @NonNull
    public final ImageView ivInterestGo;

    @NonNull
    public final TextView tvCardDaily;

    @NonNull
    public final TextView tvCardDailyTip;

    @NonNull
    public final TextView tvCardInterest;

    @NonNull
    public final TextView tvCardInterestTip;

    @NonNull
    public final TextView tvMain;

    /**
     * Only bind calls this constructor, and only after all eleven lookups succeeded, so no field
     * can be null.
     */
    private FrgTaskBinding(@NonNull ScrollView rootView, @NonNull ImageView ivDailyBg,
            @NonNull ImageView ivDailyFlag, @NonNull ImageView ivDailyGo,
            @NonNull ImageView ivInterestBg, @NonNull ImageView ivInterestFlag,
            @NonNull ImageView ivInterestGo, @NonNull TextView tvCardDaily,
            @NonNull TextView tvCardDailyTip, @NonNull TextView tvCardInterest,
            @NonNull TextView tvCardInterestTip, @NonNull TextView tvMain) {
        this.rootView = rootView;
        this.ivDailyBg = ivDailyBg;
        this.ivDailyFlag = ivDailyFlag;
        this.ivDailyGo = ivDailyGo;
        this.ivInterestBg = ivInterestBg;
        this.ivInterestFlag = ivInterestFlag;
        this.ivInterestGo = ivInterestGo;
        this.tvCardDaily = tvCardDaily;
        this.tvCardDailyTip = tvCardDailyTip;
        this.tvCardInterest = tvCardInterest;
        this.tvCardInterestTip = tvCardInterestTip;
        this.tvMain = tvMain;
    }

    /**
     * Narrowing the return type to ScrollView lets callers scroll the root without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Without a parent the root is created detached; the caller must add getRoot to a container
     * before it is shown.
     */
    @NonNull
    public static FrgTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because it is dereferenced below; if
     * false, parent may be null.
     */
    @NonNull
    public static FrgTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout's own root, which bind needs.
        // With true, the inflater would return parent instead.
        View root = inflater.inflate(R.layout.frg_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrgTaskBinding bind(@NonNull View rootView) {
        // On the first missing child, id holds its resource id and the block is left.
        int id;
        missingId: {
            id = R.id.iv_daily_bg;
            // A null from findChildViewById means no view under rootView carries the id; it jumps
            // past the constructor call to the throw.
            ImageView ivDailyBg = ViewBindings.findChildViewById(rootView, id);
            if (ivDailyBg == null) {
                break missingId;
            }

            id = R.id.iv_daily_flag;
            ImageView ivDailyFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivDailyFlag == null) {
                break missingId;
            }

            id = R.id.iv_daily_go;
            ImageView ivDailyGo = ViewBindings.findChildViewById(rootView, id);
            if (ivDailyGo == null) {
                break missingId;
            }

            id = R.id.iv_interest_bg;
            ImageView ivInterestBg = ViewBindings.findChildViewById(rootView, id);
            if (ivInterestBg == null) {
                break missingId;
            }

            id = R.id.iv_interest_flag;
            ImageView ivInterestFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivInterestFlag == null) {
                break missingId;
            }

            id = R.id.iv_interest_go;
            ImageView ivInterestGo = ViewBindings.findChildViewById(rootView, id);
            if (ivInterestGo == null) {
                break missingId;
            }

            id = R.id.tv_card_daily;
            TextView tvCardDaily = ViewBindings.findChildViewById(rootView, id);
            if (tvCardDaily == null) {
                break missingId;
            }

            id = R.id.tv_card_daily_tip;
            TextView tvCardDailyTip = ViewBindings.findChildViewById(rootView, id);
            if (tvCardDailyTip == null) {
                break missingId;
            }

            id = R.id.tv_card_interest;
            TextView tvCardInterest = ViewBindings.findChildViewById(rootView, id);
            if (tvCardInterest == null) {
                break missingId;
            }

            id = R.id.tv_card_interest_tip;
            TextView tvCardInterestTip = ViewBindings.findChildViewById(rootView, id);
            if (tvCardInterestTip == null) {
                break missingId;
            }

            // tv_main is the last lookup, so its absence is reported only when all ten earlier ids
            // were found.
            id = R.id.tv_main;
            TextView tvMain = ViewBindings.findChildViewById(rootView, id);
            if (tvMain == null) {
                break missingId;
            }

            // A root that is not a ScrollView fails this cast with ClassCastException after all
            // the lookups have passed.
            return new FrgTaskBinding((ScrollView) rootView, ivDailyBg, ivDailyFlag, ivDailyGo,
                    ivInterestBg, ivInterestFlag, ivInterestGo, tvCardDaily, tvCardDailyTip,
                    tvCardInterest, tvCardInterestTip, tvMain);
        }
        // The resource name is used instead of the raw number, for example
        // com.pelbemex.loversGame:id/tv_main when tv_main is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only by a break, so id is always the id of a missing child. Throwing here
        // instead of returning null keeps the @NonNull return contract.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
