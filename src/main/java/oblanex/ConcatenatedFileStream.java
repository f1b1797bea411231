package oblanex;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Objects;

/** An input stream for dealing with multiple files, and all are exposed as a single stream. **/
public final class ConcatenatedFileStream extends InputStream {
  /** A list for the files to wrap together. **/
  public final Enumeration<File> files;

  /** The current opened file. **/
  @Nullable
  public FileInputStream currentStream;

  /**
   * Opens the given files. The first file is opened right away, the others while reading.
   *
   * @param files a list of files to process.
   */
  public ConcatenatedFileStream(Enumeration<File> files) throws IOException {
    this.files = files;
    // Opening the first file here means a missing first file fails construction. With no files at
    // all, currentStream stays null and every read returns -1.
    openNextFile();
  }

  @Override
  public final int read(byte[] bytes, int off, int len) throws IOException {
    // Once all files are read or the stream is closed, -1 comes back before the arguments are
    // checked.
    if (currentStream == null) {
      return -1;
    }
    Objects.requireNonNull(bytes);
    if (off >= 0 && len >= 0 && len <= bytes.length - off) {
      if (len != 0) {
        // Read until there is something returned. If a stream signaled its end (i.e. -1) but there
        // are more files, continue with reading the next one instead of ending it prematurely.
        int result;
        // One call returns bytes from one file only and never fills a request across a file
        // boundary.
        do {
          result = currentStream.read(bytes, off, len);
          if (result > 0) {
            return result;
          }
          openNextFile();
        } while (currentStream != null);
        return -1;
      } else {
        return 0;
      }
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  @Override
  public final int read() throws IOException {
    while (true) {
      if (currentStream == null) {
        return -1;
      }
      int result = currentStream.read();
      if (result != -1) {
        return result;
      }
      openNextFile();
    }
  }

  @Override
  public final void close() throws IOException {
    super.close();
    // Nulling the stream makes later reads return -1. Files not yet reached are never opened.
    if (currentStream != null) {
      currentStream.close();
      currentStream = null;
    }
  }

  /** Closes the current stream and open the next file. currentStream is set to null if no files. */
  public final void openNextFile() throws IOException {
    // The previous file is closed first, so at most one file is open at a time.
    if (currentStream != null) {
      currentStream.close();
    }
    if (files.hasMoreElements()) {
      currentStream = new FileInputStream(files.nextElement());
    } else {
      currentStream = null;
    }
  }
}
