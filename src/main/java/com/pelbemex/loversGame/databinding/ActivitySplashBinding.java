/*
 * Wraps the activity_splash layout so that its root ConstraintLayout and its one FrameLayout child
 * can be reached as typed fields. Both inflate overloads end in bind. bind looks the child up by
 * id and either builds the holder or throws, so an instance exists only once every view it names
 * has been found.
 */
package com.pelbemex.loversGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbemex.loversGame.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout splashContainer;

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only so it can build matching layout parameters. Attaching
        // happens in the next step, and if attachToParent is true with a null parent, that step
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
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

    private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull FrameLayout splashContainer) {
        this.rootView = rootView;
        this.splashContainer = splashContainer;
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        // Breaks out with the id of the first missing view.
        missingId:
        {
            id = R.id.splash_container;
            FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
            if (splashContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivitySplashBinding((ConstraintLayout) rootView, splashContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
