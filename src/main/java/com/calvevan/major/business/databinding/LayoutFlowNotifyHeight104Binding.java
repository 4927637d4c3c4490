/*
 * Exposes a RelativeLayout root through getRoot. Callers must assign the public, non-final
 * rootView before it is used.
 */
package com.calvevan.major.business.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutFlowNotifyHeight104Binding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
