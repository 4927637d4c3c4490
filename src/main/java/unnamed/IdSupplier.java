/*
 * Declares getters for the aaid and vaid, which are never null, and the oaid, which may be null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IdSupplier extends Identifiable {
    @NotNull
    Delegate getAaid();

    @NotNull
    Delegate getVaid();

    @Nullable
    IdValue getOaid();
}
