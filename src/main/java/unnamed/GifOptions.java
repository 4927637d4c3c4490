package unnamed;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;

/**
 * Configuration options for GIF decoding.
 */
public final class GifOptions {
  /** The format to use to decode GIFs.*/
  @SuppressWarnings("WeakerAccess")
  public static final Option<DecodeFormat> decodeFormat = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);

  /** Set to true to disable animating GIFs.*/
  @SuppressWarnings("WeakerAccess")
  public static final Option<Boolean> disableAnimation = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}
