/*
 * Null-returning accessors for protobuf-lite extensions. One reads an element of a repeated
 * extension by index, and the other reads a singular extension only when it is set.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class GeneratedExtensionsKt {
    @Nullable
    public static final <M extends GeneratedMessageLite.ExtendableMessage<M>, T> T getExtensionAt(
            @NotNull GeneratedMessageLite.ExtendableMessage<M> extendable,
            @NotNull GeneratedMessageLite.GeneratedExtension<M, List<T>> handle,
            int i) {
        // Both parameters are checked first, so a null receiver or extension throws before any
        // lookup.
        Intrinsics.checkNotNullParameter(extendable, "<this>");
        Intrinsics.checkNotNullParameter(handle, "extension");
        // Only the upper bound is checked: index 2 with a count of 2 returns null, while a
        // negative index is passed on to getExtension.
        if (i < extendable.getExtensionCount(handle)) {
            return extendable.getExtension(handle, i);
        }
        return null;
    }

    @Nullable
    public static final <M extends GeneratedMessageLite.ExtendableMessage<M>, T> T getExtensionOrNull(
            @NotNull GeneratedMessageLite.ExtendableMessage<M> extendable,
            @NotNull GeneratedMessageLite.GeneratedExtension<M, T> extensionHandle) {
        Intrinsics.checkNotNullParameter(extendable, "<this>");
        Intrinsics.checkNotNullParameter(extensionHandle, "extension");
        // Checking presence first gives null for an unset extension instead of the extension's
        // default value.
        if (extendable.hasExtension(extensionHandle)) {
            return extendable.getExtension(extensionHandle);
        }
        return null;
    }
}
