/*
 * Immutable record of one parsed ZIP header; every field is fixed in the constructor.
 */
package oblanex;

import androidx.annotation.Nullable;

/** A ZIP header as parsed so far. */
public final class ZipHeader {
  public final int compressionMethod;

  /**
   * A long, because ZIP sizes are unsigned 32-bit values that can exceed the int range.
   */
  public final long compressedSize;

  @Nullable public final String fileName;

  /** True while the header is incomplete. */
  public final boolean isPartial;

  /** True for a header other than a local file header, such as the central directory's. */
  public final boolean isNotLocalHeader;

  /**
   * The constructor checks neither this nor fileName, so both may be null.
   */
  @Nullable public final byte[] headerBytes;

  public ZipHeader(
      int compressionMethod, long compressedSize, String fileName, boolean isPartial,
      boolean isNotLocalHeader, byte[] headerBytes) {
    this.compressionMethod = compressionMethod;
    this.compressedSize = compressedSize;
    this.fileName = fileName;
    this.isPartial = isPartial;
    this.isNotLocalHeader = isNotLocalHeader;
    this.headerBytes = headerBytes;
  }
}
