/*
 * Parses spherical-video projection data into ExoPlayer Projection meshes. parse uses isDeflated
 * to choose between two paths: scanning child boxes with findMeshList, or reading the mesh box at
 * once. readMeshBox may first inflate raw-deflate content, then readMeshList walks size-prefixed
 * boxes and readMesh decodes each mesh. readMesh reads a float table, then bit-packed zig-zag
 * delta indices that build five-float entries, then sub-meshes whose triangle indices select those
 * entries. A bounds check that fails returns null, and parse turns a read past the end of an array
 * into null. Every method moves the shared DataReader's position and does not restore it.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.video.spherical.Projection;

import java.util.ArrayList;
import java.util.zip.Inflater;

/**
 * Utility class for parsing spherical mesh data.
 */
public final class SphericalMeshParser {

  /**
   * Reads a mesh from {@code dataReader}. It does not preserve the position.
   */
  @Nullable
  public static Projection.Mesh readMesh(DataReader dataReader) {
    int vertexCount = dataReader.readInt();
    // At most 10000 floats are accepted, and a negative count is rejected. Each counted entry is a
    // single float.
    if (vertexCount < 0 || vertexCount > 10000) {
      // Too many vertices.
      return null;
    }
    float[] vertexData = new float[vertexCount];
    int vertexIndex = 0;
    for (int i = 0; i < vertexCount; i++) {
      vertexData[vertexIndex++] = dataReader.readFloat();
    }
    int indexCount = dataReader.readInt();
    if (indexCount < 0 || indexCount > 32000) {
      // Too many indices.
      return null;
    }
    // Indices are zig-zag coded deltas with a fixed bit width.
    double xLog = Math.log(2);
    // Bit width is ceil(log2(2 * vertexCount)), enough for zig-zag deltas within plus or minus
    // vertexCount. For example, vertexCount 100 gives log2(200) ≈ 7.64, so 8 bits per delta.
    int ceilLogIndexCount = (int) Math.ceil(Math.log(2d * vertexCount) / xLog);
    BitReader bitReader = new BitReader(dataReader.readBytes());
    // The bit reader starts at the reader's current byte position, multiplied by 8 to convert it
    // to bits.
    bitReader.setBitPosition(8 * dataReader.getPosition());
    float[] vData = new float[5 * indexCount];
    // Each of the five components keeps its own running index, so a delta is relative to the same
    // component of the previous entry. For example, previous index 3 with diff 4 decodes to +2,
    // giving index 5.
    int[] previousIndices = new int[5];
    vertexIndex = 0;
    for (int i = 0; i < indexCount; i++) {
      for (int j = 0; j < 5; j++) {
        int diff = bitReader.readBits(ceilLogIndexCount);
        int index = previousIndices[j] + zigZagDecode(diff);
        if (index >= vertexCount || index < 0) {
          return null;
        }
        vData[vertexIndex++] = vertexData[index];
        previousIndices[j] = index;
      }
    }
    // Rounds the bit position up to the next whole byte. For example, 13 becomes (13 + 7) & ~7 =
    // 16, and 16 stays 16.
    bitReader.setBitPosition((bitReader.getBitPosition() + 7) & ~7);
    int subMeshCount = bitReader.readBits(32);
    // Each sub-mesh header takes at least 48 bits of the remaining data.
    long remainingBits = 8L * dataReader.getLimit() - bitReader.getBitPosition();
    // With 480 bits left, at most 480 / 48 = 10 sub-meshes are allowed. This stops a huge count
    // from allocating an oversized array.
    if (subMeshCount < 0 || subMeshCount > remainingBits / 48) {
      return null;
    }
    Projection.SubMesh[] subMeshes = new Projection.SubMesh[subMeshCount];

    for (int subMeshIndex = 0; subMeshIndex < subMeshCount; subMeshIndex++) {
      // The two 8-bit values go to the first and last arguments of the SubMesh constructor.
      int leftBitCount = bitReader.readBits(8);
      int rightBitCount = bitReader.readBits(8);
      int triangleCount = bitReader.readBits(32);
      if (triangleCount < 0 || triangleCount > 128000) {
        // Too many triangles.
        return null;
      }
      // Triangle indices select the five-float entries in vData, so the width now comes from
      // indexCount. previousSubIndex restarts at 0 for each sub-mesh.
      ceilLogIndexCount = (int) Math.ceil(Math.log(2 * (double) indexCount) / xLog);
      int previousSubIndex = 0;
      float[] subVertexData = new float[3 * triangleCount];
      float[] textureData = new float[2 * triangleCount];
      int dVertexIndex = 0;
      int dTextureIndex = 0;
      for (int i = 0; i < triangleCount; i++) {
        int diff = bitReader.readBits(ceilLogIndexCount);
        int unMapped = previousSubIndex + zigZagDecode(diff);
        if (unMapped < 0 || unMapped >= indexCount) {
          // Invalid index.
          return null;
        }
        previousSubIndex = unMapped;
        // The first three floats of an entry become vertex coordinates and the last two become
        // texture coordinates.
        subVertexData[dVertexIndex++] = vData[5 * unMapped];
        subVertexData[dVertexIndex++] = vData[5 * unMapped + 1];
        subVertexData[dVertexIndex++] = vData[5 * unMapped + 2];
        textureData[dTextureIndex++] = vData[5 * unMapped + 3];
        textureData[dTextureIndex++] = vData[5 * unMapped + 4];
      }
      subMeshes[subMeshIndex] = new Projection.SubMesh(leftBitCount, subVertexData, textureData, rightBitCount);
    }
    return new Projection.Mesh(subMeshes);
  }

  @Nullable
  public static ArrayList<Projection.Mesh> readMeshList(DataReader dataReader) {

    ArrayList<Projection.Mesh> subMeshes = new ArrayList<>();

    int left = dataReader.getPosition();
    int right = dataReader.getLimit();
    // Walks consecutive boxes. Each size counts from the box's start, so the next box begins at
    // left + boxSize.
    while (left < right) {
      int boxSize = dataReader.readInt();
      int boxEndPosition = left + boxSize;
      // A size of zero or less, or a box that runs past the limit, aborts with null. This also
      // keeps a zero size from looping forever.
      if (boxEndPosition <= left || boxEndPosition > right) {
        return null;
      }

      int boxType = dataReader.readInt();
      // Only boxes of this one type are decoded as meshes; other boxes are skipped.
      if (boxType == 0x6d657368) {
        Projection.Mesh mesh = readMesh(dataReader);
        if (mesh == null) {
          return null;
        }
        subMeshes.add(mesh);
      }

      // Jumps to the box end however many bytes readMesh consumed, so the next read lands on the
      // next box header.
      dataReader.setPosition(boxEndPosition);
      left += boxSize;
    }
    return subMeshes;
  }

  /**
   * Finds the mesh box in {@code dataReader} and returns its meshes. It does not preserve position.
   */
  @Nullable
  public static ArrayList<Projection.Mesh> findMeshList(DataReader dataReader) {
    // Skips the first 8 bytes of the enclosing box before scanning its children.
    dataReader.skipBytes(8);
    int left = dataReader.getPosition();
    int right = dataReader.getLimit();

    while (left < right) {
      int boxSize = dataReader.readInt();
      int boxEndPosition = left + boxSize;
      if (boxEndPosition <= left || boxEndPosition > right) {
        // A malformed box stops the scan, and the method then returns null.
        break;
      }

      int boxType = dataReader.readInt();
      if (boxType == 0x79746d70 || boxType == 0x6d736870) {
        // Narrowing the limit to the box end keeps readMeshBox, and readMeshList's bounds check,
        // from reading into data after this box.
        dataReader.setLimit(boxEndPosition);
        return readMeshBox(dataReader);
      }

      dataReader.setPosition(boxEndPosition);
      left += boxSize;
    }
    return null;
  }

  /**
   * Parses a projection from {@code sv3dData}.
   *
   * @param sv3dData The box contents to parse.
   * @return The parsed projection, or null if the contents are not valid.
   */
  @Nullable
  public static Projection parse(byte[] sv3dData, int stereoMode) {

    DataReader dataReader = new DataReader(sv3dData);

    ArrayList<Projection.Mesh> subMeshes = null;
    // A read past the end of the data throws ArrayIndexOutOfBoundsException, which leaves
    // subMeshes null, so the method returns null.
    try {
      if (isDeflated(dataReader)) {
        subMeshes = findMeshList(dataReader);
      } else {
        subMeshes = readMeshBox(dataReader);
      }
    } catch (ArrayIndexOutOfBoundsException e) {
      // do nothing
    }


    if(subMeshes == null){
      // Cannot find mesh.
      return null;
    }

    // Two meshes are passed as the projection's pair of meshes and one mesh is used alone. Zero or
    // three or more meshes give null.
    switch (subMeshes.size()) {
      case 2:
        return new Projection(subMeshes.get(0), subMeshes.get(1), stereoMode);
      case 1:
        return new Projection(subMeshes.get(0), stereoMode);
      default:
        return null;
    }
  }

  public static boolean isDeflated(DataReader dataReader) {
    // Compares the int at byte offset 4 with a fixed type value, then rewinds to 0 so the chosen
    // path reads from the start.
    dataReader.skipBytes(4);
    boolean isDeflated = dataReader.readInt() == 0x70726f6a;
    dataReader.setPosition(0);

    return isDeflated;
  }

  @Nullable
  public static ArrayList<Projection.Mesh> readMeshBox(DataReader dataReader) {
    // Only version 0 is accepted, and the following 7 bytes are skipped before the type is read.
    int version = dataReader.readVersion();
    if (version != 0) {
      return null;
    }
    dataReader.skipBytes(7);

    int boxType = dataReader.readInt();
    // This type marks compressed content. Inflater(true) expects raw deflate with no zlib header,
    // and the inflated reader replaces the original. A second type marks uncompressed content, and
    // any other type gives null.
    if (boxType == 0x64666c38) {
      DataReader dataReader2 = new DataReader();
      Inflater inflater = new Inflater(true);
      try {

        if(!ArraySearch.inflate(dataReader,dataReader2,inflater)){
          return null;
        }
        dataReader = dataReader2;

      } finally {
        // end() runs in finally, so the inflater's native resources are freed even when inflating
        // fails or throws.
        inflater.end();
      }
    }else if(boxType != 0x72617720){
      return null;
    }

    return readMeshList(dataReader);
  }

  /**
   * Maps 0, 1, 2, 3, 4 to 0, -1, 1, -2, 2. An even value gives its non-negative half and an odd
   * value gives a negative number. For example, 3 gives 1 ^ -1 = -2.
   */
  public static int zigZagDecode(int i) {
    return ((i >> 1) ^ (-(i & 1)));
  }
}
