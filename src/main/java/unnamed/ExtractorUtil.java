package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.Map;

public final class ExtractorUtil {

    /** The extractors of {@code factory} for a media {@code uri} (the factory does not tell URIs apart). */
    public static Extractor[] createExtractorsForUri(ExtractorsFactory factory, Uri uri, Map responseHeaders) {
        return factory.createExtractors();
    }
}
