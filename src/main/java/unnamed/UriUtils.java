package unnamed;

import android.net.Uri;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

/** What UriLoader (a MediaStore image thumbnail loader) accepts. */
public final class UriUtils {

    public static boolean isSupported(Uri uri) {
        return MediaStoreUtil.isMediaStoreImageUri(uri);
    }

    public static boolean isValidSize(int width, int height) {
        return MediaStoreUtil.isThumbnailSize(width, height);
    }
}
