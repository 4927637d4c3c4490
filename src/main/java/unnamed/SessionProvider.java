/*
 * Reports whether active and gives a session that may be null.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public interface SessionProvider {
  boolean isActive();

  @Nullable
  SessionInfo getSession();
}
