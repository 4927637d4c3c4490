/*
 * Provides a deprecated no-op callback for ExoPlayer format-change events; calling it has no
 * effect.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;

public final class FormatEventHelper {

  /** @deprecated Does nothing. */
  @Deprecated
  public static void onFormatChanged(
      EventTime eventTime, Format format) {
  }
}
