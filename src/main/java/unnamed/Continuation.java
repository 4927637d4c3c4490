/*
 * Declares one chained step that turns a finished AdResponse2 into a new result and may throw.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

public abstract interface Continuation<TResult, TContinuationResult>
{
  @RecentlyNonNull
  public abstract TContinuationResult then(@RecentlyNonNull AdResponse2<TResult> response)
    throws Exception;
}
