/*
 * Wraps an Annotation as a constant value, and resolves its type from the wrapped annotation
 * itself; the module argument is only null-checked.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class TypeValue extends ConstantValue<Annotation> {
   public TypeValue(@NotNull Annotation value) {
      super(value);
      Intrinsics.checkNotNullParameter(value, "value");
   }

   @Override
   @NotNull
   public TaggedValue resolveType(@NotNull Module module) {
      Intrinsics.checkNotNullParameter(module, "module");
      return this.getValue().getType();
   }
}
