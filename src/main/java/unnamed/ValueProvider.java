package unnamed;

import org.jetbrains.annotations.Nullable;

/**
 * <p> Represents a value provider.
 *
 */
public interface ValueProvider extends ValueBase {

    /**
     * <p> Get the value.
     *
     * @return The value, possibly null.
     */
    @Nullable
    Object getValue();

}
