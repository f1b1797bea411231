/*
 * Tests ConcatenatedFileStream, which reads the files of an Enumeration as one stream. Bytes run
 * on from one file into the next, an empty file in between adds nothing, and the end is signalled
 * by -1. With no files, both read forms return -1 at once. A missing first file fails in the
 * constructor with FileNotFoundException.
 */
package oblanex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConcatenatedFileStreamTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  private File file(String content) throws Exception {
    File file = folder.newFile();
    Files.writeString(file.toPath(), content);
    return file;
  }

  @Test
  public void readsTheFilesAsOneStream() throws Exception {
    List<File> files = List.of(file("ab"), file(""), file("cde"));
    ConcatenatedFileStream stream = new ConcatenatedFileStream(Collections.enumeration(files));
    assertEquals('a', stream.read());
    // After 'a', the rest of the bytes pass over the empty second file and continue into the
    // third.
    assertArrayEquals("bcde".getBytes(), stream.readAllBytes());
    assertEquals(-1, stream.read());
  }

  @Test
  public void endsAtOnceWithoutFilesAndFailsOnAMissingFirstFile() throws Exception {
    ConcatenatedFileStream empty = new ConcatenatedFileStream(Collections.emptyEnumeration());
    assertEquals(-1, empty.read());
    assertEquals(-1, empty.read(new byte[4], 0, 4));
    File missing = new File(folder.getRoot(), "missing");
    // The first file is opened while the stream is built, so the missing file fails there rather
    // than on the first read.
    assertThrows(FileNotFoundException.class,
        () -> new ConcatenatedFileStream(Collections.enumeration(List.of(missing))));
  }
}
