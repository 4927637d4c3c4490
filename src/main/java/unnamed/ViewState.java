package unnamed;

import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public abstract class ViewState {
    public final StorageManager storageManager;
    public boolean sealed;

    public ViewState(StorageManager storageManager) {
        this.storageManager = storageManager;
    }

    public void markSealed(boolean sealed) {
        this.sealed = sealed;
    }

    public abstract DeclarationFilters.Companion getDeclarationFilter();

    public static boolean isVisible(TaggedValue value) {
        return value.getValue() != null;
    }

    public static boolean isForced(TaggedValue value) {
        return ValidationUtilsKt.isValid(value);
    }
}
