package unnamed;

import com.google.android.exoplayer2.Format;

public final class FormatEventHelper {

  /** @deprecated Does nothing. */
  @Deprecated
  public static void onFormatChanged(
      EventTime eventTime, Format format) {
  }
}
