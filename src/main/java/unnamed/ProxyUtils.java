/*
 * Static entry points that pass their arguments unchanged to NativeHelper or NativeBridge and
 * return whatever those return. Every method here is a one-line forwarder with no checks or
 * caching. Any validation, exceptions or meaning of the numeric and mode arguments comes from
 * those native-facing classes.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProxyUtils {
    @Nullable
    public static final String resolveString(@NotNull String encoded) {
        return NativeHelper.resolve(encoded);
    }

    public static long resolveLong(String arg0, long arg1, long arg2, long arg3, int arg4, Object arg5) {
        // All six arguments pass through in the same order.
        return NativeBridge.resolveLong(arg0, arg1, arg2, arg3, arg4, arg5);
    }

    public static int resolveInt(String encoded, int a, int b, int c, int mode, Object passthrough) {
        return NativeBridge.resolveInt(encoded, a, b, c, mode, passthrough);
    }

    public static final int computeInt(@NotNull String encoded, int a, int b, int c) {
        return NativeBridge.computeInt(encoded, a, b, c);
    }

    public static final int getCode() {
        return NativeHelper.getCode();
    }

    public static final long computeLong(@NotNull String encoded, long a, long b, long c) {
        return NativeBridge.computeLong(encoded, a, b, c);
    }

    public static final boolean resolveBoolean(@NotNull String encoded, boolean value) {
        return NativeBridge.resolveBoolean(encoded, value);
    }
}
