package oblanex;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/** A ZIP {@link java.io.InputStream} that iterates over {@link ZipHeader} instances. */
public final class ZipEntryInputStream extends FilterInputStream {

  /**
   * Parses the local header bytes fed in by readHeaderBytes. Its state carries over between calls
   * until a whole header is built.
   */
  public final ZipLocalHeaderParser entryHeader = new ZipLocalHeaderParser();

  /**
   * Scratch space for header reads and for draining entries. It grows by doubling and never
   * shrinks.
   */
  public byte[] buffer;

  /**
   * Compressed bytes of the current entry not yet read. read() never goes past this count, so the
   * next header stays in the stream.
   */
  public long bytesRemaining;

  /**
   * Set when the input ends, whether mid-header or mid-entry. From then on reads return -1 and
   * nextEntry returns the empty header.
   */
  public boolean endOfArchive;

  /**
   * Set after a header that is not a local file header, such as the central directory. This ends
   * the iteration.
   */
  public boolean entryTerminated;

  /** Creates a new stream for the given {@code input}. */
  public ZipEntryInputStream(InputStream input) {
    super(input);
    this.buffer = new byte[4096];
    this.bytesRemaining = 0;
    this.endOfArchive = false;
    this.entryTerminated = false;
  }

  /**
   * Returns {@link ZipHeader} for the next entry.
   *
   * <p>Use the {@link #read(byte[])} or {@link #read(byte[], int, int)} methods to read the
   * entry's data. These methods will return -1 at the end of each entry, but after the header of
   * the next entry is returned, they will read from that next entry.
   *
   * <p>Once the input has ended or a header that is not a local file header has been returned,
   * returns {@code ZipHeader(-1, -1, null, false, false, null)}.
   */
  public final ZipHeader nextEntry() throws IOException {
    int headerLength = 30;
    // Skips any unread data of the previous entry so the stream sits on the next header.
    if (bytesRemaining > 0) {
      while (read(buffer) != -1) {}
    }
    if (endOfArchive || entryTerminated) {
      return new ZipHeader(-1, -1L, null, false, false, null);
    }
    // The 30-byte fixed part comes first because it gives the lengths of the name and extra field.
    if (readHeaderBytes(headerLength)) {
      ZipHeader entry = entryHeader.buildEntry();
      if (entry.isNotLocalHeader) {
        entryTerminated = true;
        return entry;
      }
      long fileSize = entry.compressedSize;
      // 0xFFFFFFFF in the 32-bit size field marks a ZIP64 entry, whose real size is not read here.
      if (fileSize == 0xFFFFFFFFL) {
        throw new ZipReadException("Files bigger than 4GiB are not supported.");
      }
      // Remaining header bytes: file name and extra field.
      headerLength = entryHeader.headerLength - 30;
      int bufferLength = buffer.length;
      // readHeaderBytes needs the buffer to hold the whole request. Doubling takes 4096 to 8192 to
      // 16384 for a 9000-byte request.
      if (headerLength > bufferLength) {
        do {
          bufferLength += bufferLength;
        } while (bufferLength < headerLength);
        buffer = Arrays.copyOf(buffer, bufferLength);
      }
      if (readHeaderBytes(headerLength)) {
        ZipHeader grownEntry = entryHeader.buildEntry();
        // Only a complete header arms read() for the entry's data.
        bytesRemaining = grownEntry.compressedSize;
        return grownEntry;
      }
      // A truncated header ends the archive, and the partial header is returned.
      endOfArchive = true;
      return entryHeader.buildEntry();
    }
    endOfArchive = true;
    return entryHeader.buildEntry();
  }

  /**
   * Reads the header bytes and hands them to the entry header parser.
   *
   * <p>Returns true if all requested bytes were read. Otherwise, hands over the bytes of the first
   * read only and returns {@code false}.
   *
   * @param expectedReadLength the header bytes to read. Must be no greater than the
   *     {@code buffer.length}.
   */
  public final boolean readHeaderBytes(int expectedReadLength) throws IOException {
    // super.read goes straight to the underlying stream, bypassing the entry limit in read(). An
    // end of -1 counts as 0 bytes.
    int bytesCopied = Math.max(0, super.read(buffer, 0, expectedReadLength));
    if (bytesCopied != expectedReadLength) {
      // One short read is retried once for the rest. If it is still short, only the first read's
      // bytes reach the parser.
      if (Math.max(0, super.read(buffer, bytesCopied, expectedReadLength - bytesCopied))
          != expectedReadLength - bytesCopied) {
        entryHeader.fillHeader(buffer, 0, bytesCopied);
        return false;
      }
    }
    entryHeader.fillHeader(buffer, 0, expectedReadLength);
    return true;
  }

  /**
   * Reads up to {@code length} {@code bytes} of data from this entry into the {@code buffer}
   * starting at {@code offset}.
   *
   * <p>Returns the total number of bytes read into the buffer, which may be less than the requested
   * {@code length}. Returns {@code -1} at the end of the entry, i.e. when the number of bytes read
   * matches the entry's size. When the underlying stream yields no bytes, marks the end of the
   * archive and returns {@code 0}.
   *
   * @param b buffer to read into
   * @param offset from which to begin storing bytes
   * @param length number of bytes to read
   * @throws IOException if an I/O error occurs
   */
  @Override
  public final int read(byte[] b, int offset, int length) throws IOException {
    if (bytesRemaining <= 0 || endOfArchive) {
      return -1;
    }
    // Capping at bytesRemaining leaves the next header unread. The int cast is safe since the
    // minimum is at most length.
    int readLength = super.read(b, offset, (int) Math.min(bytesRemaining, length));
    readLength = Math.max(0, readLength);
    bytesRemaining -= readLength;
    // The input ended before the entry did. This call returns 0, and every later call returns -1.
    if (readLength == 0) {
      this.endOfArchive = true;
      return 0;
    }
    return readLength;
  }

  /**
   * Reads as many bytes of data to the buffer as available.
   *
   * @param b buffer to read into
   * @throws IOException if an I/O error occurs
   */
  @Override
  public final int read(byte[] b) throws IOException {
    return read(b, 0, b.length);
  }
}
