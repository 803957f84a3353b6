/*
 * Binds the custom_tab layout, whose root is itself a TextView. rootView and tabText therefore
 * hold the same object, and bind does no id lookup.
 */
package com.pelbemex.loversGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbemex.loversGame.R;

public final class CustomTabBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tabText;

    @NonNull
    public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The view is inflated without attaching, so parent only supplies layout parameters.
        // addView attaches it afterwards and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.custom_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    private CustomTabBinding(@NonNull TextView rootView, @NonNull TextView tabText) {
        this.rootView = rootView;
        this.tabText = tabText;
    }

    @NonNull
    public static CustomTabBinding bind(@NonNull View rootView) {
        // There is no child lookup that could fail, so this explicit check is the only null guard
        // before the casts.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the view passed in is not a TextView.
        TextView tabText = (TextView) rootView;

        return new CustomTabBinding((TextView) rootView, tabText);
    }
}
