/*
 * Wraps the ConstraintLayout root of the activity_feedback_jump layout. Callers can inflate it or
 * bind an existing view, then get the root back through getRoot. Both inflate overloads end in
 * bind, which does the null check and the cast.
 */
package com.calvevan.major.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvevan.major.business.R;

import unnamed.StringDecoder;

public final class ActivityFeedbackJumpBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ActivityFeedbackJumpBinding(@NonNull ConstraintLayout rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackJumpBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackJumpBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
            // Always inflates unattached and then adds the view itself, so parent must be non-null
            // when attachToParent is true.
            View root = inflater.inflate(R.layout.activity_feedback_jump, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackJumpBinding bind(
        @NonNull View rootView
    ) {
        if (rootView == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }

        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new ActivityFeedbackJumpBinding((ConstraintLayout) rootView);
    }
}
