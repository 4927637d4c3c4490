/*
 * Glide model loader that turns supported Uri values into InputStream loads, and its factory
 * creates a new loader on each build call. The loader holds the application context rather than
 * the caller's context. The source key of each load is the Uri alone, so the requested width and
 * height play no part in that key.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

public class UriLoader implements ModelLoader<Uri, InputStream> {

    public final Context appContext;

    public UriLoader(Context context) {
        appContext = context.getApplicationContext();
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return UriUtils.isSupported(uri);
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull Options options) {
        // Returns null instead of load data when UriUtils.isValidSize rejects the requested
        // dimensions.
        if(UriUtils.isValidSize(width, height)) {
            return new LoadData<>(new ObjectKey(uri), UriSource.createFetcher(appContext, uri));
        }
        return null;
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {

        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader(context);
        }
    }
}
