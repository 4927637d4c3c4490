/*
 * Adapts Glide's BitmapPool and an optional ArrayPool to GifDecoder.BitmapProvider, so frame
 * bitmaps and the decoder's byte and int working arrays come from shared pools and go back to them
 * instead of being allocated for every frame. The bitmap pool is required; when arrayPool is null,
 * arrays are allocated fresh and the release calls drop them.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class GifBitmapProvider implements GifDecoder.BitmapProvider {
  public final BitmapPool bitmapPool;
  @Nullable public final ArrayPool arrayPool;

  public GifBitmapProvider(BitmapPool bitmapPool, @Nullable ArrayPool arrayPool) {
    this.bitmapPool = bitmapPool;
    this.arrayPool = arrayPool;
  }

  @NonNull
  @Override
  public Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) {
    return bitmapPool.get(width, height, config);
  }

  @Override
  public void release(@NonNull Bitmap bitmap) {
    bitmapPool.put(bitmap);
  }

  @NonNull
  @Override
  public byte[] obtainByteArray(int size) {
    // A pooled array can be longer than size, so callers must not rely on its length.
    return arrayPool == null ? new byte[size] : arrayPool.get(size, byte[].class);
  }

  @Override
  public void release(@NonNull byte[] bytes) {
    if (arrayPool == null) {
      return;
    }
    arrayPool.put(bytes);
  }

  @NonNull
  @Override
  public int[] obtainIntArray(int size) {
    return arrayPool == null ? new int[size] : arrayPool.get(size, int[].class);
  }

  @Override
  public void release(@NonNull int[] array) {
    if (arrayPool == null) {
      return;
    }
    arrayPool.put(array);
  }
}
