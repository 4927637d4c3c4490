/*
 * Glide bitmap transformation that crops images to a circle by delegating to
 * TransformationUtils.circleCrop. Equality by type alone, a fixed hash code and a fixed disk-cache
 * key make every instance interchangeable, so a cached result from one instance is reused for
 * another.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import kotlin.text.Charsets;

public class CircleCropTransformation extends BitmapTransformation {

    public static final byte[] ID_BYTES;

    static {
        // Encoded once in UTF-8 and fed to every disk-cache digest, so changing this text changes
        // the cache key.
        ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CircleCrop.1".getBytes(Charsets.UTF_8);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CircleCropTransformation;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public int hashCode() {
        return 1101716364;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }
}
