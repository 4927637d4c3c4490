/*
 * Decodes one ExoPlayer metadata input buffer into a Metadata object, or returns null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;

public interface MetadataDecoder {
    @Nullable
    Metadata decode(MetadataInputBuffer input);
}
