package unnamed;

import org.jetbrains.annotations.NotNull;

public final class PairDispatcher {
    @NotNull
    public static final PairDispatcher INSTANCE = new PairDispatcher();

    public final boolean compare(@NotNull SafeValue a, @NotNull SafeValue b) {
        NullChecks.checkNotNullParameter(a, "a");
        NullChecks.checkNotNullParameter(b, "b");
        return ValueComparator.INSTANCE.compare(AppConfig.instance, a, b);
    }
}
