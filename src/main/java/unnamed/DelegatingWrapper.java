package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DelegatingWrapper extends DelegatingBase {
    public DelegatingWrapper(@NotNull Delegate delegate) {
        super(delegate);
    }

    @Override
    @NotNull
    public DelegatingWrapper copyWith(@NotNull Delegate delegate) {
        return new DelegatingWrapper(delegate);
    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
