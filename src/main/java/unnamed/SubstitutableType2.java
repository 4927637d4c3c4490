/*
 * Declares a type that, given a TypeSubstitutor, yields a non-null value of its bound type T.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import org.jetbrains.annotations.NotNull;

public interface SubstitutableType2<T extends SubstitutableBound> {

    @NotNull
    T substitute(@NotNull TypeSubstitutor substitutor);

}
