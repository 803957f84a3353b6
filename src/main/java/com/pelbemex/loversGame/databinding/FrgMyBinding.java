/*
 * Holds typed references to the views of the frg_my layout: a ConstraintLayout root with ten
 * ImageViews, twelve TextViews and one plain View. Both inflate overloads build the view tree and
 * hand it to bind. bind looks up every child by resource id and calls the private constructor only
 * after all twenty-three were found. Callers either inflate a fresh tree or bind one that is
 * already inflated, then read the public final fields and getRoot. None of the references change
 * after construction.
 */
package com.pelbemex.loversGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbemex.loversGame.R;

public final class FrgMyBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. It is the same object that was passed to bind, cast there, so
     * it is the top of the inflated layout and never a parent the layout was attached to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAbout;

    @NonNull
    public final ImageView ivClearCache;

    @NonNull
    public final ImageView ivClearCacheIn;

    @NonNull
    public final ImageView ivFeedback;

    @NonNull
    public final ImageView ivGood;

    @NonNull
    public final ImageView ivMemberBg;

    @NonNull
    public final ImageView ivMemberIcon;

    @NonNull
    public final ImageView ivPrivacyPolicy;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivUse;

    @NonNull
    public final TextView tvAbout;

    @NonNull
    public final TextView tvCacheSize;

    @NonNull
    public final TextView tvClearCache;

    @NonNull
    public final TextView tvFeedback;

    @NonNull
    public final TextView tvGetVip;

    @NonNull
    public final TextView tvGood;

    @NonNull
    public final TextView tvMy;

    @NonNull
    public final TextView tvPrivacyPolicy;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvUse;

    @NonNull
    public final TextView tvVipExpireDate;

    @NonNull
    public final TextView tvVipExpireDateTitle;

    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View vContent;

    private FrgMyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAbout,
            @NonNull ImageView ivClearCache, @NonNull ImageView ivClearCacheIn,
            @NonNull ImageView ivFeedback, @NonNull ImageView ivGood, @NonNull ImageView ivMemberBg,
            @NonNull ImageView ivMemberIcon, @NonNull ImageView ivPrivacyPolicy,
            @NonNull ImageView ivShare, @NonNull ImageView ivUse, @NonNull TextView tvAbout,
            @NonNull TextView tvCacheSize, @NonNull TextView tvClearCache,
            @NonNull TextView tvFeedback, @NonNull TextView tvGetVip, @NonNull TextView tvGood,
            @NonNull TextView tvMy, @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvShare,
            @NonNull TextView tvUse, @NonNull TextView tvVipExpireDate,
            @NonNull TextView tvVipExpireDateTitle, @NonNull View vContent) {
        this.rootView = rootView;
        this.ivAbout = ivAbout;
        this.ivClearCache = ivClearCache;
        this.ivClearCacheIn = ivClearCacheIn;
        this.ivFeedback = ivFeedback;
        this.ivGood = ivGood;
        this.ivMemberBg = ivMemberBg;
        this.ivMemberIcon = ivMemberIcon;
        this.ivPrivacyPolicy = ivPrivacyPolicy;
        this.ivShare = ivShare;
        this.ivUse = ivUse;
        this.tvAbout = tvAbout;
        this.tvCacheSize = tvCacheSize;
        this.tvClearCache = tvClearCache;
        this.tvFeedback = tvFeedback;
        this.tvGetVip = tvGetVip;
        this.tvGood = tvGood;
        this.tvMy = tvMy;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvShare = tvShare;
        this.tvUse = tvUse;
        this.tvVipExpireDate = tvVipExpireDate;
        this.tvVipExpireDateTitle = tvVipExpireDateTitle;
        this.vContent = vContent;
    }

    /**
     * The override narrows the return type to ConstraintLayout, so callers can use layout-specific
     * methods on the root without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root is not attached and its layout params are not resolved against
     * any container; the caller must add getRoot to a container itself.
     */
    @NonNull
    public static FrgMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because it is dereferenced to add the
     * view; when it is false, parent may be null and only shapes the root's layout params.
     */
    @NonNull
    public static FrgMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so that LayoutInflater returns the new root itself;
        // with true it would return the parent, and bind would then search the wrong view. Passing
        // the parent still lets the root get layout params suited to it.
        View root = inflater.inflate(R.layout.frg_my, parent, false);
        if (attachToParent) {
            // Attaching happens only after inflation, so the root keeps the layout params built
            // against this parent above.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds the listed ids, including a root inflated elsewhere. The
     * lookups run in field order, so if both iv_about and tv_about are missing, only iv_about is
     * reported.
     */
    @NonNull
    public static FrgMyBinding bind(@NonNull View rootView) {
        // On the first missing child, id holds its resource id and the block is left.
        int id;
        missingId: {
            id = R.id.iv_about;
            // findChildViewById returns null when nothing under rootView carries the id, and each
            // such null sends control out through break.
            ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
            if (ivAbout == null) {
                break missingId;
            }

            id = R.id.iv_clear_cache;
            ImageView ivClearCache = ViewBindings.findChildViewById(rootView, id);
            if (ivClearCache == null) {
                break missingId;
            }

            id = R.id.iv_clear_cache_in;
            ImageView ivClearCacheIn = ViewBindings.findChildViewById(rootView, id);
            if (ivClearCacheIn == null) {
                break missingId;
            }

            id = R.id.iv_feedback;
            ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
            if (ivFeedback == null) {
                break missingId;
            }

            id = R.id.iv_good;
            ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
            if (ivGood == null) {
                break missingId;
            }

            id = R.id.iv_member_bg;
            ImageView ivMemberBg = ViewBindings.findChildViewById(rootView, id);
            if (ivMemberBg == null) {
                break missingId;
            }

            id = R.id.iv_member_icon;
            ImageView ivMemberIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivMemberIcon == null) {
                break missingId;
            }

            id = R.id.iv_privacy_policy;
            ImageView ivPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (ivPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.iv_use;
            ImageView ivUse = ViewBindings.findChildViewById(rootView, id);
            if (ivUse == null) {
                break missingId;
            }

            id = R.id.tv_about;
            TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
            if (tvAbout == null) {
                break missingId;
            }

            id = R.id.tv_cache_size;
            TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
            if (tvCacheSize == null) {
                break missingId;
            }

            id = R.id.tv_clear_cache;
            TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
            if (tvClearCache == null) {
                break missingId;
            }

            id = R.id.tv_feedback;
            TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedback == null) {
                break missingId;
            }

            id = R.id.tv_get_vip;
            TextView tvGetVip = ViewBindings.findChildViewById(rootView, id);
            if (tvGetVip == null) {
                break missingId;
            }

            id = R.id.tv_good;
            TextView tvGood = ViewBindings.findChildViewById(rootView, id);
            if (tvGood == null) {
                break missingId;
            }

            id = R.id.tv_my;
            TextView tvMy = ViewBindings.findChildViewById(rootView, id);
            if (tvMy == null) {
                break missingId;
            }

            id = R.id.tv_privacy_policy;
            TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_use;
            TextView tvUse = ViewBindings.findChildViewById(rootView, id);
            if (tvUse == null) {
                break missingId;
            }

            id = R.id.tv_vip_expire_date;
            TextView tvVipExpireDate = ViewBindings.findChildViewById(rootView, id);
            if (tvVipExpireDate == null) {
                break missingId;
            }

            id = R.id.tv_vip_expire_date_title;
            TextView tvVipExpireDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVipExpireDateTitle == null) {
                break missingId;
            }

            id = R.id.v_content;
            // Any View subclass carrying v_content passes this check, because no narrower type is
            // required.
            View vContent = ViewBindings.findChildViewById(rootView, id);
            if (vContent == null) {
                break missingId;
            }

            // The cast assumes the tree's root is a ConstraintLayout. A root of another type fails
            // here with ClassCastException even when all children were found.
            return new FrgMyBinding((ConstraintLayout) rootView, ivAbout, ivClearCache,
                    ivClearCacheIn, ivFeedback, ivGood, ivMemberBg, ivMemberIcon, ivPrivacyPolicy,
                    ivShare, ivUse, tvAbout, tvCacheSize, tvClearCache, tvFeedback, tvGetVip, tvGood,
                    tvMy, tvPrivacyPolicy, tvShare, tvUse, tvVipExpireDate, tvVipExpireDateTitle,
                    vContent);
        }
        // The message carries the full resource name rather than the number, for example
        // com.pelbemex.loversGame:id/iv_about when iv_about is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Control reaches this line only through a break, so id is always set. Throwing instead of
        // returning null keeps the @NonNull return contract.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
