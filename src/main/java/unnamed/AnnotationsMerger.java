/*
 * Combines two annotation sets into one: an empty input yields the other input unchanged, and a
 * CompositeAnnotations wrapping both is built only when both hold entries.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations;

import org.jetbrains.annotations.NotNull;

public final class AnnotationsMerger {
   @NotNull
   public static final Annotations merge(@NotNull Annotations first, @NotNull Annotations second) {
      Intrinsics.checkNotNullParameter(first, "first");
      Intrinsics.checkNotNullParameter(second, "second");
      Annotations result;
      // When both are empty, second is the one returned.
      if (first.isEmpty()) {
         result = second;
      } else {
         result = first;
         if (!second.isEmpty()) {
            result = new CompositeAnnotations(first, second);
         }
      }

      return result;
   }
}
