/*
 * An Element that exposes a string tag, declared non-null through getTag.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface Tagged extends Element {
    @NotNull
    String getTag();
}
