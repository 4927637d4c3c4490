package unnamed;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.InputStream;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Wraps a wrapped {@link Uri} {@link ModelLoader} to load String using
 * {@link Uri#fromFile(File)} if the String isn't a URL and {@link Uri#parse(String)} otherwise.
 *
 * <p>Note - this loader cannot be used to convert Strings that aren't valid URLs into Uris for
 * other {@link ModelLoader}s. The logic in this class is specific to
 * Uris and cannot be generalized easily to other types of data.
 *
 * @param <Data> The type of data the loader will obtain from the wrapped Uri
 *               {@link ModelLoader}.
 */
public class StringLoader<Data> implements ModelLoader<String, Data> {
    public final ModelLoader<Uri, Data> uriLoader;

    public StringLoader(ModelLoader<Uri, Data> uriLoader) {
        this.uriLoader = uriLoader;
    }

    public static Uri fileToUri(String path) {
        return Uri.fromFile(new File(path));
    }

    @Nullable
    public static Uri parseUri(String model) {
        Uri uri;
        if (TextUtils.isEmpty(model)) {
            return null;
        }
        if (model.charAt(0) == '/') {
            uri = fileToUri(model);
        } else {
            uri = Uri.parse(model);
            String scheme = uri.getScheme();
            if (scheme == null) {
                uri = fileToUri(model);
            }
        }
        return uri;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull String model, int width, int height,
                                        @NonNull Options options) {
        Uri uri = parseUri(model);
        if (uri == null || !uriLoader.handles(uri)) {
            return null;
        }

        return uriLoader.buildLoadData(uri, width, height, options);
    }

    @Override
    public boolean handles(@NonNull String model) {
        return true;
    }

    /**
     * A factory for loading {@link ParcelFileDescriptor}s from Strings.
     */
    public static class StringToParcelFileDescriptorModelLoader
            implements ModelLoaderFactory<String, ParcelFileDescriptor> {

        @Override
        @NonNull
        public ModelLoader<String, ParcelFileDescriptor> build(
                @NonNull MultiModelLoaderFactory multiFactory) {
            return new StringLoader<>(multiFactory.build(Uri.class, ParcelFileDescriptor.class));
        }
    }

    /**
     * A factory for loading {@link java.io.InputStream}s from Strings.
     */
    public static class StringToInputStreamModelLoader
            implements ModelLoaderFactory<String, InputStream> {

        @Override
        @NonNull
        public ModelLoader<String, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new StringLoader<>(multiFactory.build(Uri.class, InputStream.class));
        }
    }

    /**
     * A factory for loading {@link AssetFileDescriptor}s from Strings.
     */
    public static final class StringToAssetFileDescriptorFactory
            implements ModelLoaderFactory<String, AssetFileDescriptor> {
        @Override
        public ModelLoader<String, AssetFileDescriptor> build(
                @NonNull MultiModelLoaderFactory multiFactory) {
            return new StringLoader<>(multiFactory.build(Uri.class, AssetFileDescriptor.class));
        }
    }
}
