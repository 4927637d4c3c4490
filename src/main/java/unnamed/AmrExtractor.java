package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;

/** The extractor list of the AMR factory (AmrExtractorsFactory calls it by this name). */
public final class AmrExtractor {

    public static Extractor[] 妧鼳酰揜拽缬鱹挩蛵滙姓鎹() {
        return new Extractor[] {new com.google.android.exoplayer2.extractor.amr.AmrExtractor()};
    }
}
