/*
 * ExoPlayer extractor factory that only supplies AMR extractors, shared through the single
 * INSTANCE.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;

import java.util.Map;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

public final class AmrExtractorsFactory implements ExtractorsFactory {
    public static final AmrExtractorsFactory INSTANCE = new AmrExtractorsFactory();

    @Override
    public final Extractor[] createExtractors() {
        // Each call delegates to AmrExtractor.FACTORY for a new array.
        return AmrExtractor.FACTORY.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The URI and header map go to ExtractorUtil along with this factory.
        return ExtractorUtil.createExtractorsForUri(this, uri, map);
    }
}
