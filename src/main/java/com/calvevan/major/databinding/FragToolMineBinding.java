/*
 * Exposes a NestedScrollView root through getRoot. Callers must assign the public, non-final
 * rootView before use.
 */
package com.calvevan.major.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragToolMineBinding implements ViewBinding {
    @NonNull
    public NestedScrollView rootView;

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }
}
