/*
 * A PackEvent carrying one chunk: its number, a chunk count, the compression method, an offset,
 * flags, a slice id, the session id and total byte count, plus the stream holding its bytes. The
 * stream arrives as a ParcelFileDescriptor.AutoCloseInputStream but is stored as a plain
 * InputStream.
 */
package oblanex;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;

import events.PackEvent;

/** Data of a single chunk. */
public final class FileChunk extends PackEvent {
  public final int sessionId;
  public final long totalBytes;
  public final String sliceId;
  public final int chunkNumber;
  public final int chunkCount;
  public final int compressionMethod;
  public final long offset;
  public final int flags;
  public final InputStream stream;

  public FileChunk(
      int code, String taskDescription, int sessionId, long totalBytes, String sliceId,
      int chunkNumber, int chunkCount, int compressionMethod, long offset, int flags,
      ParcelFileDescriptor.AutoCloseInputStream stream) {
    super(code, taskDescription);
    this.sessionId = sessionId;
    this.totalBytes = totalBytes;
    this.sliceId = sliceId;
    this.chunkNumber = chunkNumber;
    this.chunkCount = chunkCount;
    this.compressionMethod = compressionMethod;
    this.offset = offset;
    this.flags = flags;
    this.stream = stream;
  }
}
