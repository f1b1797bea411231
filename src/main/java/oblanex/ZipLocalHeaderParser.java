package oblanex;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.zip.ZipEntry;

/** A .ZIP file local header parser that accepts the header bytes in several chunks. */
public final class ZipLocalHeaderParser {

  /** Holds the header bytes buffered so far. */
  public byte[] buffer;

  /** Number of bytes currently buffered. */
  public int bytesBuffered;

  /**
   * Stays -1 until the first 4 bytes of the current header are parsed. It also guards parsing the
   * fixed fields only once per header.
   */
  public long signature;

  /**
   * True for any other signature. In that case only the 30 fixed bytes are treated as the header.
   */
  public boolean isNotLocalHeader;

  /**
   * Length of the header: 30 bytes for the fixed size portion.
   *
   * <p>This value is updated to include the length of both the file name and extra fields.
   */
  public int headerLength;

  public int fileNameLength;

  /**
   * Stays -1 until parsed. It is read as an unsigned 32-bit value into a long so sizes over 2^31
   * stay positive.
   */
  public long compressedSize;

  public int compressionMethod;

  @Nullable public String fileName;

  public ZipLocalHeaderParser() {
    this.buffer = new byte[4096];
    this.bytesBuffered = 0;
    this.fileNameLength = -1;
    this.signature = -1;
    this.isNotLocalHeader = false;
    this.headerLength = 30;
    this.compressedSize = -1;
    this.compressionMethod = -1;
    this.fileName = null;
  }

  /**
   * Attempts to parse a header from {@code in}.
   *
   * <p>It consumes bytes in several chunks, so headers spanning multiple calls are handled.
   *
   * @param in the input buffer to parse from.
   * @param offset the offset within in to start parsing from.
   * @param length the length, in bytes, to parse from.
   * @return the number of consumed bytes, {@code -1} if not enough bytes to complete a header.
   */
  public final int fillHeader(byte[] in, int offset, int length) {
    // Fixed header is 30 bytes.
    int consumedBytes = fillBuffer(30, offset, length, in);
    // The fixed part may already be buffered from an earlier call. fillBuffer then returns 0, so
    // only new bytes are counted.
    if (consumedBytes != -1) {
      if (signature == -1) {
        signature =
            AssetPackManagers.readUnsignedShort(buffer, 0)
                | (((long) AssetPackManagers.readUnsignedShort(buffer, 2)) << 16);
        // LOCSIG, 0x04034B50, is the local file header signature, read little-endian from bytes
        // 50 4B 03 04.
        if (signature == ZipEntry.LOCSIG) {
          isNotLocalHeader = false;
          // read compressed size. 18th and 20th bytes.
          compressedSize =
              AssetPackManagers.readUnsignedShort(buffer, 18)
                  | (((long) AssetPackManagers.readUnsignedShort(buffer, 20)) << 16);
          // read compression method. 8th and 9th bytes.
          compressionMethod = AssetPackManagers.readUnsignedShort(buffer, 8);
          // read file name length. 26th and 27th bytes.
          fileNameLength = AssetPackManagers.readUnsignedShort(buffer, 26);
          // read extra length.  28th and 29th bytes.
          int extraLength = AssetPackManagers.readUnsignedShort(buffer, 28);
          // A 10-byte name and a 4-byte extra field give 44.
          headerLength = fileNameLength + 30 + extraLength;

          int bufferLength = buffer.length;
          // The buffer must hold the whole header. Doubling takes 4096 to 8192 for a 5000-byte
          // header.
          if (bufferLength < headerLength) {
            do {
              bufferLength += bufferLength;
            } while (bufferLength < headerLength);
            buffer = Arrays.copyOf(buffer, bufferLength);
          }
        } else {
          // Not a Local File Header signature: the rest of the header is not parsed.
          isNotLocalHeader = true;
        }
      }
    } else {
      return -1;
    }
    // Buffer the file name and extra field; if they are not all there yet, wait for more data.
    int consumedBytesForFileName =
        fillBuffer(headerLength, consumedBytes + offset, length - consumedBytes, in);
    // Consumed bytes stay buffered, so the next call must pass only bytes not given before.
    if (consumedBytesForFileName == -1) {
      return -1;
    }
    consumedBytes += consumedBytesForFileName;
    // The name is decoded once per header, using the platform default charset.
    if (!isNotLocalHeader && fileName == null) {
      fileName = new String(buffer, 30, fileNameLength);
    }
    // Counts only the bytes taken from in during this call.
    return consumedBytes;
  }

  /**
   * Returns the entry parsed so far. Once the whole header is buffered, the internal state is
   * reset for the next header.
   */
  public final ZipHeader buildEntry() {
    // The header is incomplete, so state is kept for more bytes to finish it. The returned bytes
    // are a copy.
    if (bytesBuffered < headerLength) {
      return new ZipHeader(
          compressionMethod,
          compressedSize,
          fileName,
          /* isPartial= */ true,
          isNotLocalHeader,
          Arrays.copyOf(buffer, bytesBuffered));
    } else {
      // The header is complete, so exactly headerLength bytes are copied. Every field then returns
      // to its initial value for the next header.
      ZipHeader entry =
          new ZipHeader(
              compressionMethod,
              compressedSize,
              fileName,
              /* isPartial= */ false,
              isNotLocalHeader,
              Arrays.copyOf(buffer, headerLength));
      // Clean up internal state.
      bytesBuffered = 0;
      fileNameLength = -1;
      signature = -1;
      isNotLocalHeader = false;
      headerLength = 30;
      compressedSize = -1;
      compressionMethod = -1;
      fileName = null;
      return entry;
    }
  }

  /**
   * Consumes bytes until buffer contains length, or in is fully consumed.
   *
   * @return -1 if buffer does not contain enough bytes, or the number of bytes consumed from in
   *     if the buffer was filled successfully.
   */
  public final int fillBuffer(int length, int offset, int len, byte[] in) {
    // Never copies past length, so bytes after the header stay in in. Returns 0 when length is
    // already buffered.
    if (bytesBuffered < length) {
      int bytesToConsume = Math.min(len, length - bytesBuffered);
      System.arraycopy(in, offset, buffer, bytesBuffered, bytesToConsume);
      bytesBuffered += bytesToConsume;
      if (bytesBuffered < length) {
        // Not enough bytes yet; the consumed bytes stay buffered.
        return -1;
      }
      return bytesToConsume;
    }
    return 0;
  }
}
