/*
 * An item that also holds a URL, a name, an enabled flag, an optional detail and a non-null list
 * of child items.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ItemSource extends Item {

    @NotNull String getUrl();

    boolean isEnabled();

    @Nullable CombinedEventListener getDetail();

    @NotNull List<Item> getItems();

    @NotNull String getName();
}
