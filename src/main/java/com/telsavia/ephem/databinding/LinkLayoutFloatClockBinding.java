/*
 * Wraps a CardView root that callers assign directly to the public, mutable field; getRoot returns
 * whatever was last set.
 */
package com.telsavia.ephem.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class LinkLayoutFloatClockBinding implements ViewBinding {
  @NonNull
  public CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
