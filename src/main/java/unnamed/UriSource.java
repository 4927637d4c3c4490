package unnamed;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

import java.io.InputStream;

public final class UriSource {

    public static DataFetcher<InputStream> createFetcher(Context context, Uri uri) {
        return ThumbFetcher.buildImageFetcher(context, uri);
    }
}
