/*
 * Singleton ViewState backed by a lock-based storage manager labelled FallbackBuiltIns, and its
 * constructor marks it sealed. The static getter and the companion's getter both return the same
 * INSTANCE. Its declaration filter is the shared DeclarationFilters companion instance.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

import org.jetbrains.annotations.NotNull;

public final class BuiltInsFallback extends ViewState {
    @NotNull
    public static final CompanionObject Companion = new CompanionObject();
    @NotNull
    public static final ViewState INSTANCE = new BuiltInsFallback();

    public BuiltInsFallback() {
        super(new LockBasedStorageManager("FallbackBuiltIns"));
        markSealed(true);
    }

    public static final ViewState getInstance() {
        return INSTANCE;
    }

    public static final class CompanionObject {
        public CompanionObject() {
        }

        @NotNull
        public final ViewState getInstance() {
            return BuiltInsFallback.getInstance();
        }
    }

    @Override
    @NotNull
    public DeclarationFilters.Companion getDeclarationFilter() {
        return DeclarationFilters.Companion.INSTANCE;
    }
}
