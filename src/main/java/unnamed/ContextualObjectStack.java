/*
 * Pairs a coroutine context with a fixed-size Object array of slots, which push writes and pop
 * reads through one shared cursor.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContextualObjectStack {
    @NotNull
    public final CoroutineContext context;
    public Object[] slots;
    public int index;

    public ContextualObjectStack(@NotNull CoroutineContext context, int size) {
        this.context = context;
        this.slots = new Object[size];
    }

    // reads the slot at the current index and advances it
    @Nullable
    final public Object pop() {
        Object temp = slots[index++];
        return temp;
    }

    @NotNull
    final public CoroutineContext getContext() {
        return context;
    }

    final public void push(@Nullable Object entry) {
        slots[index++] = entry;
    }

    /**
     * push and pop advance the same index, so reading back what was written needs reset() in
     * between; going past size throws ArrayIndexOutOfBoundsException.
     */
    final public void reset() {
        index = 0;
    }
}
