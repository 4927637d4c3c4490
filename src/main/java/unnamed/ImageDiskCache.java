package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface ImageDiskCache {

    File get(String url);

    /**
     * Saves the bitmap under the given key.
     *
     * @param key  to save the bitmap
     * @param data the bitmap to save
     */
    boolean save(String key, Bitmap data) throws IOException;

    boolean writeStream(String key, InputStream inputStream, StreamUtils.AdConfigChain progressListener) throws IOException;

}
