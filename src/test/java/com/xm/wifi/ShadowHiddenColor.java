package com.xm.wifi;

import android.graphics.Color;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The pages' colours are hidden strings (all empty), on which {@link Color#parseColor} throws; for the tests an
 * empty colour is black, and "#RRGGBB"/"#AARRGGBB" parse as usual.
 */
@Implements(Color.class)
public class ShadowHiddenColor {

    @Implementation
    protected static int parseColor(String color) {
        if (color.isEmpty()) {
            return Color.BLACK;
        }
        long value = Long.parseLong(color.substring(1), 16);
        return color.length() == 7 ? (int) (value | 0xff000000L) : (int) value;
    }
}
