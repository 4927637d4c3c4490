/*
 * Immutable value that describes a type by its classifier, its list of type arguments and an
 * optional enclosing type, set once in the constructor and read through getters.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class TypeReference2 {
    @NotNull
    public final Identifiable classifier;

    @NotNull
    public final List<TypeProjectionLike> arguments;

    @Nullable
    public final TypeReference2 outerType;

    public TypeReference2(@NotNull Identifiable classifierDescriptor, @NotNull List<? extends TypeProjectionLike> arguments,
                          @Nullable TypeReference2 outerType) {
        // A null classifier or argument list fails at once with Kotlin's null-parameter exception,
        // before any field is set.
        Intrinsics.checkNotNullParameter(classifierDescriptor, "classifierDescriptor");
        Intrinsics.checkNotNullParameter(arguments, "arguments");
        this.classifier = classifierDescriptor;
        // The list is stored as given, not copied, so later changes by the caller show through
        // getArguments.
        this.arguments = (List<TypeProjectionLike>) arguments;
        // Null marks a type with no outer type; a chain of outer types ends at the first null.
        this.outerType = outerType;
    }

    @NotNull
    public final Identifiable getClassifier() {
        return this.classifier;
    }

    @NotNull
    public final List<TypeProjectionLike> getArguments() {
        return this.arguments;
    }

    @Nullable
    public final TypeReference2 getOuterType() {
        return this.outerType;
    }
}
