/*
 * Exposes a count, a list of string tags and a list of numeric values.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ValueSource {

    int getCount();

    @NotNull
    List<String> getTags();

    @NotNull
    List<Number> getValues();
}
