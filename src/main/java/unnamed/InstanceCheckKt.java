/*
 * Checks whether a TaggedValue currently holds a FailureValue, rejecting a null receiver first.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class InstanceCheckKt {
   public static final boolean hasMatchingType(@NotNull TaggedValue taggedValue) {
      Intrinsics.checkParameterIsNotNull(taggedValue, "<this>");
      return taggedValue.getValue() instanceof FailureValue;
   }
}
