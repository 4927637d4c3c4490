/*
 * Returns a RelativeLayout root from getRoot. Callers must assign the public, mutable rootView
 * before use.
 */
package com.calvevan.major.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutTrafficNotificationDay9Binding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
