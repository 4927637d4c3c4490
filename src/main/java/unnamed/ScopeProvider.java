/*
 * A BaseScope that also exposes a non-null ScopeTarget through getTarget.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ScopeProvider extends BaseScope {

    @NotNull ScopeTarget getTarget();
}
