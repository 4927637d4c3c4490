/*
 * Glide transcoder that turns a decoded Drawable resource into bytes by dispatching on its runtime
 * class. A BitmapDrawable's bitmap goes to the bitmap transcoder, a GifDrawable goes to the gif
 * transcoder, and any other drawable yields null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
  /**
   * Passed to BitmapResource.obtain so that the wrapped bitmap can go back to this pool when the
   * new resource is recycled.
   */
  public final BitmapPool arrayPool;
  public final ResourceTranscoder<Bitmap, byte[]> bitmapBytesTranscoder;
  public final ResourceTranscoder<GifDrawable, byte[]> gifBytesTranscoder;

  public DrawableBytesTranscoder(
      @NonNull BitmapPool arrayPool,
      @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapBytesTranscoder,
      @NonNull ResourceTranscoder<GifDrawable, byte[]> gifBytesTranscoder) {
    this.arrayPool = arrayPool;
    this.bitmapBytesTranscoder = bitmapBytesTranscoder;
    this.gifBytesTranscoder = gifBytesTranscoder;
  }

  @Nullable
  @Override
  public Resource<byte[]> transcode(
      @NonNull Resource<Drawable> toTranscode, @NonNull Options options) {
    Drawable drawable = toTranscode.get();
    if (drawable instanceof BitmapDrawable) {
      BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;

      // The bitmap transcoder needs a Resource<Bitmap>, so the drawable's bitmap is wrapped in a
      // new BitmapResource rather than reusing the drawable resource.
      return bitmapBytesTranscoder.transcode(
          BitmapResource.obtain(bitmapDrawable.getBitmap(), arrayPool), options);
    } else if (drawable instanceof GifDrawable) {
      // The original resource is reused through an unchecked cast; the instanceof check above is
      // what makes that cast valid.
      return gifBytesTranscoder.transcode(castToGif(toTranscode), options);
    }
    // Any other drawable type, such as a color drawable, produces no bytes, which the Nullable
    // return allows.
    return null;
  }

  @NonNull
  public static Resource<GifDrawable> castToGif(@NonNull Resource<Drawable> toTranscode) {
    // Casting through the raw type avoids the generic conversion error; the resource object is
    // passed on, not copied.
    return (Resource<GifDrawable>) (Resource) toTranscode;
  }
}
