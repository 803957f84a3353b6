/*
 * Binds the activity_bomb layout to typed fields. inflate builds the view tree from the layout and
 * hands its root to bind. bind looks up each of the eighteen child views by id, and the private
 * constructor runs only once all of them are found, so every public field holds a non-null view.
 * If the layout lacks any of these ids, bind throws an exception naming the id and no partly
 * filled binding is returned. Callers take getRoot as the view to show and read the fields
 * directly; all fields are final.
 */
package com.pelbemex.loversGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbemex.loversGame.R;

/**
 * A view binding for activity_bomb.xml
 *
 */
public final class ActivityBombBinding implements ViewBinding {
    /**
     * The layout's top-level view, which is the same object bind received, cast to
     * ConstraintLayout, and is exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is final and set once by the constructor; bind calls that constructor only
     * after every lookup has returned a view, which is what backs the NonNull annotations.
     */
    @NonNull
    public final AppCompatButton btnSure;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivEdit;

    @NonNull
    public final AppCompatImageView ivShare;

    @NonNull
    public final AppCompatImageView ivVip;

    @NonNull
    public final RadioButton radioBoy;

    @NonNull
    public final RadioButton radioGirl;

    @NonNull
    public final RadioGroup rbWho;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RecyclerView rvBombList;

    @NonNull
    public final SeekBar sbNum;

    @NonNull
    public final AppCompatTextView tvBombNum;

    @NonNull
    public final AppCompatTextView tvSelectNum;

    @NonNull
    public final AppCompatTextView tvSelectTitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvUserTip;

    @NonNull
    public final View vSelect;

    @NonNull
    public final View vTitle;

    /**
     * Private, so instances come only from bind, either directly or through inflate, and that
     * guarantees no argument is null; the references are stored as given without being checked
     * again.
     */
    private ActivityBombBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnSure,
            @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivEdit,
            @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivVip,
            @NonNull RadioButton radioBoy, @NonNull RadioButton radioGirl, @NonNull RadioGroup rbWho,
            @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvBombList, @NonNull SeekBar sbNum,
            @NonNull AppCompatTextView tvBombNum, @NonNull AppCompatTextView tvSelectNum,
            @NonNull AppCompatTextView tvSelectTitle, @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvUserTip, @NonNull View vSelect, @NonNull View vTitle) {
        this.rootView = rootView;
        this.btnSure = btnSure;
        this.ivBack = ivBack;
        this.ivEdit = ivEdit;
        this.ivShare = ivShare;
        this.ivVip = ivVip;
        this.radioBoy = radioBoy;
        this.radioGirl = radioGirl;
        this.rbWho = rbWho;
        this.rlTitle = rlTitle;
        this.rvBombList = rvBombList;
        this.sbNum = sbNum;
        this.tvBombNum = tvBombNum;
        this.tvSelectNum = tvSelectNum;
        this.tvSelectTitle = tvSelectTitle;
        this.tvTitle = tvTitle;
        this.tvUserTip = tvUserTip;
        this.vSelect = vSelect;
        this.vTitle = vTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the XML layout parameters of the root are not resolved against
     * any container and the tree is left detached until the caller attaches getRoot.
     */
    @NonNull
    public static ActivityBombBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is required when attachToParent is true, because that path calls
     * parent.addView.
     */
    @NonNull
    public static ActivityBombBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always passed as false because LayoutInflater would otherwise return parent
        // instead of the layout root, and bind must receive the root; parent here only supplies
        // layout parameters.
        View root = inflater.inflate(R.layout.activity_bomb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBombBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Views are looked up in the order below, and the first id not found under rootView ends
        // the search; with both iv_back and sb_num missing, only iv_back is reported.
        missingId: {
            id = R.id.btn_sure;
            // findChildViewById returns a generic type, so a view with this id but of another
            // class fails with ClassCastException on this assignment instead of reaching the null
            // check.
            AppCompatButton btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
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

            id = R.id.radio_boy;
            RadioButton radioBoy = ViewBindings.findChildViewById(rootView, id);
            if (radioBoy == null) {
                break missingId;
            }

            id = R.id.radio_girl;
            RadioButton radioGirl = ViewBindings.findChildViewById(rootView, id);
            if (radioGirl == null) {
                break missingId;
            }

            id = R.id.rb_who;
            RadioGroup rbWho = ViewBindings.findChildViewById(rootView, id);
            if (rbWho == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rv_bomb_list;
            RecyclerView rvBombList = ViewBindings.findChildViewById(rootView, id);
            if (rvBombList == null) {
                break missingId;
            }

            id = R.id.sb_num;
            SeekBar sbNum = ViewBindings.findChildViewById(rootView, id);
            if (sbNum == null) {
                break missingId;
            }

            id = R.id.tv_bomb_num;
            AppCompatTextView tvBombNum = ViewBindings.findChildViewById(rootView, id);
            if (tvBombNum == null) {
                break missingId;
            }

            id = R.id.tv_select_num;
            AppCompatTextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectNum == null) {
                break missingId;
            }

            id = R.id.tv_select_title;
            AppCompatTextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_user_tip;
            AppCompatTextView tvUserTip = ViewBindings.findChildViewById(rootView, id);
            if (tvUserTip == null) {
                break missingId;
            }

            id = R.id.v_select;
            View vSelect = ViewBindings.findChildViewById(rootView, id);
            if (vSelect == null) {
                break missingId;
            }

            id = R.id.v_title;
            View vTitle = ViewBindings.findChildViewById(rootView, id);
            if (vTitle == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeed; the cast assumes the layout root is
            // a ConstraintLayout and throws ClassCastException otherwise.
            return new ActivityBombBinding((ConstraintLayout) rootView, btnSure, ivBack, ivEdit,
                    ivShare, ivVip, radioBoy, radioGirl, rbWho, rlTitle, rvBombList, sbNum,
                    tvBombNum, tvSelectNum, tvSelectTitle, tvTitle, tvUserTip, vSelect, vTitle);
        }
        // id still holds the last value assigned before the break, which is the id of the missing
        // view; getResourceName turns it into the package:type/entry form, for example ending in
        // id/rv_bomb_list when that list is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is thrown rather than null being returned, so callers of bind and inflate
        // get either a complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
