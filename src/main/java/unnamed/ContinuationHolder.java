/*
 * Holds one shared CoroutineContinuation, built at class load from a fixed type name and returned
 * by a static getter.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ContinuationHolder {
   @NotNull
   public static final CoroutineContinuation continuation = new CoroutineContinuation("kotlin.coroutines.experimental.Continuation");

   public static final CoroutineContinuation getContinuation() {
      return continuation;
   }
}
