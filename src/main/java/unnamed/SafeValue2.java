/*
 * Wraps arbitrary values in SafeBox objects, reusing one shared box for null and one for any value
 * equal to Boolean.TRUE, while every other value, including Boolean.FALSE, gets a fresh box. It
 * also exposes a shared rehash marker and two helpers that always throw
 * UnsupportedOperationException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SafeValue2 {
    public static final RehashMarker rehashMarker = new RehashMarker("REHASH");
    public static final SafeBox nullValue = new SafeBox(null);
    public static final SafeBox trueValue = new SafeBox(Boolean.TRUE);

    public static final SafeBox wrap(Object value) {
        SafeBox result;
        if (value == null) {
            result = nullValue;
        } else if (Intrinsics.areEqual(value, Boolean.TRUE)) {
            result = trueValue;
        } else {
            result = new SafeBox(value);
        }

        return result;
    }

    public static final SafeBox wrapValue(Object value) {
        return wrap(value);
    }

    public static final RehashMarker getRehashMarker() {
        return rehashMarker;
    }

    public static final Void unsupported() {
        return notImplemented();
    }

    public static final Void notImplemented() {
        throw new UnsupportedOperationException("not implemented");
    }
}
