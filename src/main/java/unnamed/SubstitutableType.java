/*
 * A BaseElement that can be duplicated or rewritten through a Kotlin TypeSubstitutor. Substitution
 * may yield null.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SubstitutableType extends BaseElement {
   @NotNull
   SubstitutableType duplicate();

   @Nullable
   SubstitutableType substitute(@NotNull TypeSubstitutor substitutor);
}
