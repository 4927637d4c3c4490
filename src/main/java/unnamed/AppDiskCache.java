/*
 * Builds a Glide disk LRU cache factory whose directory is chosen through an anonymous
 * CacheDirectoryGetter, with maxSize passed unchanged to DiskLruCacheFactory. The internal cache
 * directory, or subDir inside it, is preferred. The external cache directory is used only when
 * that internal candidate is null or does not yet exist.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.File;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

public final class AppDiskCache extends DiskLruCacheFactory{

    public AppDiskCache(Context context, String subDir, long maxSize) {
        super(new CacheDirectoryGetter() {
            @Nullable
            public final File getInternalDirectory() {
                File file;
                File internalDir = context.getCacheDir();
                if (internalDir == null){
                    file = null;
                } else if (subDir != null) {
                    file = new File(internalDir, subDir);
                } else {
                    file = internalDir;
                }
                return file;
            }

            @Override
            public File getCacheDirectory() {
                File file;
                File internalCacheDirectory = getInternalDirectory();
                // An internal subDir that has not been created yet counts as absent, so on a first
                // run with writable external storage the cache lands outside internal storage.
                if (internalCacheDirectory == null || !internalCacheDirectory.exists()) {
                    File externalDir = context.getExternalCacheDir();
                    // When external storage is missing or not writable, the internal candidate is
                    // returned even if it is null or does not exist.
                    if (externalDir == null || !externalDir.canWrite()){
                        file = internalCacheDirectory;
                    } else if (subDir != null) {
                        file = new File(externalDir, subDir);
                    } else {
                        file = externalDir;
                    }
                } else {
                    file = internalCacheDirectory;
                }
                return file;
            }
        }, maxSize);
    }
}
