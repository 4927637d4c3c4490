/*
 * Describes a type projection by its variance kind, star-projection flag and type, and can be
 * refined with configuration keys.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.Variance;

import org.jetbrains.annotations.NotNull;

public interface TypeProjectionLike extends TypeAnnotated {
    @NotNull
    Variance getProjectionKind();

    boolean isStarProjection();

    @NotNull
    TypeProjectionLike refine(@NotNull final ConfigKeys configKeys);

    @NotNull
    TaggedValue getType();
}
