/*
 * Exposes a shared singleton whose compare checks that both values are non-null, then hands them
 * to ValueComparator.INSTANCE along with the shared AppConfig.instance.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class PairDispatcher {
    @NotNull
    public static final PairDispatcher INSTANCE = new PairDispatcher();

    public final boolean compare(@NotNull SafeValue a, @NotNull SafeValue b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return ValueComparator.INSTANCE.compare(AppConfig.instance, a, b);
    }
}
