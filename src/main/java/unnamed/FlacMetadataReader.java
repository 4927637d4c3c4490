package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.flac.PictureFrame;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class FlacMetadataReader {

  public static final class MetadataHolder {
    @Nullable
    public FlacStreamInfo metadata;

    public MetadataHolder(@Nullable FlacStreamInfo metadata) {
      this.metadata = metadata;
    }
  }

  public static List<String> readVorbisComments(ExtractorInput input, int commentsLength)
          throws IOException {
    DataReader vorbisData = new DataReader(commentsLength);
    input.readFully(vorbisData.getData(), 0, commentsLength);
    vorbisData.skipBytes(4); // Skip the block header.
    String[] comments = VorbisCommentParser.parse(
            vorbisData, false, false).comments;
    return Arrays.asList(comments);
  }

  /**
   * Parses a seek table block from {@code seekTableBlock}.
   *
   * @param seekTableBlock A {@link DataReader} with the block at its read position.
   * @return Parsed seek table.
   */
  public static SeekTable parseSeekTable(DataReader seekTableBlock) {
    seekTableBlock.skipBytes(1); // Skip the last-metadata flag and block type.
    int length = seekTableBlock.readUnsignedInt24();
    long seekTableEndPosition = (long) seekTableBlock.getPosition() + length;
    long numberOfPoints = (long) (length / 18); // 18 bytes per seek point
    long[] pointSampleNumbers = new long[(int) numberOfPoints];
    long[] pointOffsets = new long[(int) numberOfPoints];
    for (int i = 0; i < numberOfPoints; i++) {
      long sampleNumber = seekTableBlock.readLong();
      if (sampleNumber == -1) {
        pointSampleNumbers = Arrays.copyOf(pointSampleNumbers, i);
        pointOffsets = Arrays.copyOf(pointOffsets, i);
        break;
      }
      pointSampleNumbers[i] = sampleNumber;
      pointOffsets[i] = seekTableBlock.readLong();
      seekTableBlock.skipBytes(2); // Skip the remaining 2 bytes of the seek point.
    }
    seekTableBlock.skipBytes((int) (seekTableEndPosition - seekTableBlock.getPosition()));
    return new SeekTable(pointSampleNumbers, pointOffsets);
  }

  /**
   * Peeks ID3 metadata and skips the peeked bytes.
   *
   * @param input The extractor input.
   * @param id3MetadataDisabled A flag that selects the parser options.
   * @return A {@link Metadata} object containing the parsed ID3 metadata, or null if not present.
   * @throws IOException If peeking or reading from input fails.
   */
  @Nullable
  public static Metadata readMetadata(ExtractorInput input, boolean id3MetadataDisabled) throws IOException {
    input.resetPeekPosition();
    long initialScratchPosition = input.getPosition();
    Metadata metadata = readOptionalMetadata(input, id3MetadataDisabled);
    input.skipFully((int) (input.getPeekPosition() - initialScratchPosition));
    return metadata;
  }

  /**
   * Reads seek table block.
   *
   * @return seek table parsed from block.
   */
  public static SeekTable readSeekTable(ExtractorInput input, int length)
          throws IOException {
    DataReader seekTableBlock = new DataReader(length);
    input.readFully(seekTableBlock.getData(), 0, length);
    return parseSeekTable(seekTableBlock);
  }

  /**
   * Reads stream info block.
   *
   */
  public static FlacStreamInfo readStreamInfo(ExtractorInput input)
          throws IOException {
    byte[] buffer = new byte[38];
    input.readFully(buffer, 0, 38);
    return new FlacStreamInfo(buffer, 4);
  }

  /**
   * Reads picture frame as defined in FLAC format.
   * Information in each frame is used to populate fields in {@link PictureFrame} instance.
   * @return a {@link PictureFrame} instance with all the required fields populated.
   */
  public static PictureFrame readPictureFrame(ExtractorInput input, int length)
          throws IOException {
    DataReader frame = new DataReader(length);
    input.readFully(frame.getData(), 0, length);
    frame.skipBytes(4); // Skip the block header.
    int type = frame.readInt();
    String mimeType = frame.readString(frame.readInt(), Charsets.MIME_TYPE_CHARSET);
    String description = frame.readString(frame.readInt());
    int width = frame.readInt();
    int height = frame.readInt();
    int depth = frame.readInt();
    int colors = frame.readInt();
    int pictureDataLength = frame.readInt();
    if (pictureDataLength < 0 || pictureDataLength > length - frame.getPosition()) {
      throw ParserException.createForMalformedContainer("Invalid picture data length.", null);
    }
    byte[] pictureData = new byte[pictureDataLength];
    frame.readBytes(pictureData, 0, pictureDataLength);
    return new PictureFrame(type, mimeType, description, width, height, depth, colors, pictureData);
  }

  /**
   * Reads flac sync code from beginning of the first frame marker.
   *
   * @param input The extractor input, must have been peeked stream marker.
   * @return Returns sync code of first frame if successful read.
   * @throws IOException If peeking from input fails.
   */
  public static int readSyncCode(ExtractorInput input)
          throws IOException {
    input.resetPeekPosition();
    DataReader reader = new DataReader(2);
    input.peekFully(reader.getData(), 0, 2);
    int syncCode = reader.readUnsignedShort();
    if ((syncCode >> 2) != 16382) {
      input.resetPeekPosition();
      throw ParserException.createForMalformedContainer("First frame does not start"
              + " with sync code.", null);
    }
    input.resetPeekPosition();
    return syncCode;
  }

  /**
   * Tries to read the stream marker (the first 4 bytes of any FLAC stream) as defined in FLAC
   * specification.
   *
   * @param input The input to read from.
   * @throws IOException If reading the data from the input fails or if the data read does not match
   *                     the expected stream marker.
   */
  public static void checkStreamMarker(ExtractorInput input)
          throws IOException {
    DataReader scratch = new DataReader(4);
    input.readFully(scratch.getData(), 0, 4);
    // The bytes "fLaC".
    if (scratch.readUnsignedInt() != 1716281667L) {
      throw ParserException.createForMalformedContainer("Failed to read FLAC"
              + " stream marker.", null);
    }
  }

  /**
   * Tries to read the stream marker (the first 4 bytes of any FLAC stream) as defined in FLAC
   * specification attempting to peek the data.
   *
   * @param input The input to read from.
   * @return {@code true} if marker is found, {@code false} otherwise
   * @throws IOException If reading the data from the input fails.
   */
  public static boolean isStreamMarkerPresent(ExtractorInput input) throws IOException {
    DataReader scratch = new DataReader(4);
    input.peekFully(scratch.getData(), 0, 4);
    return scratch.readUnsignedInt() == 1716281667L;
  }


  /**
   * Peeks and reads ID3 metadata.
   *
   * @param input The extractor input.
   * @param id3MetadataDisabled A flag that selects the parser options.
   * @return the parsed metadata or null if not present.
   * @throws IOException If peeking or reading from input fails.
   */
  @Nullable
  public static Metadata readOptionalMetadata(ExtractorInput input, boolean id3MetadataDisabled) throws IOException {
    Metadata id3Metadata = null;

    MetadataDecoder.Options parserOptions = id3MetadataDisabled ? null : MetadataDecoder.DEFAULT;
    Metadata metadata =  new MetadataParser().parse(input, parserOptions);
    if (metadata != null && metadata.length() != 0) {
      id3Metadata = metadata;
    }

    return id3Metadata;
  }

  /**
   * Reads next metadata into corresponding {@code holder's} field.
   * <p>
   * In the end of successful execution (where no exception is thrown), input's read position
   * would point to first metadata byte of the next metadata. At the time of execution,
   * metadata marked to be read must not have been read already.
   *
   * @param input  The input to read metadata.
   * @param holder A holder that holds current metadata type being read as well as the metadata.
   * @return A boolean that is {@code true} if just read metadata was the last one.
   * @throws IOException If reading data fails.
   */
  public static boolean readMetadataBlock(ExtractorInput input, MetadataHolder holder)
          throws IOException {
    // Reset peek position to only look at the current metadata block.
    input.resetPeekPosition();
    // Allocate scratch space
    BitReader scratchBits = new BitReader(new byte[4]);
    input.peekFully(scratchBits.data, /* offset= */ 0, /* length= */ 4);
    boolean lastMetadata = scratchBits.readBit();
    int type = scratchBits.readBits(7);
    int length = scratchBits.readBits(24) + 4;

    if (type == 0) {
      holder.metadata = readStreamInfo(input);
    } else if (holder.metadata == null) {
      throw new IllegalArgumentException();
    } else if (type == 3) {
      holder.metadata = holder.metadata.withSeekTable(readSeekTable(input, length));
    } else if (type == 4) {
      holder.metadata = holder.metadata.withVorbisComments(readVorbisComments(input, length));
    } else if (type == 6) {
      PictureFrame pictureFrame = readPictureFrame(input, length);
      holder.metadata = holder.metadata.withPictureFrames(Collections.singletonList(pictureFrame));
    } else {
      input.skipFully(length);
    }

    return lastMetadata;
  }
}
