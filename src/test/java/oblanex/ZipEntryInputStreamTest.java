/*
 * Tests ZipEntryInputStream, which walks a ZIP archive header by header and lets the caller read
 * each entry's data from the same stream. A helper builds archives in memory from stored entries.
 * The main test walks two entries, then the first central directory record, then the end marker.
 * The broken cases cover a header cut short and a size field set to all ones.
 */
package oblanex;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Test;

public class ZipEntryInputStreamTest {
  /** A ZIP of stored entries, whose local headers carry their sizes. */
  private static byte[] zip(String... namesAndContents) throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
      // Arguments come in pairs, name then content, so the loop steps by two.
      for (int i = 0; i < namesAndContents.length; i += 2) {
        byte[] data = namesAndContents[i + 1].getBytes(UTF_8);
        ZipEntry entry = new ZipEntry(namesAndContents[i]);
        // Stored entries need their size and CRC set before putNextEntry, so ZipOutputStream
        // writes both into the local header instead of a trailing data descriptor.
        entry.setMethod(ZipEntry.STORED);
        entry.setSize(data.length);
        CRC32 crc = new CRC32();
        crc.update(data);
        entry.setCrc(crc.getValue());
        zip.putNextEntry(entry);
        zip.write(data);
      }
    }
    return bytes.toByteArray();
  }

  @Test
  public void givesEachEntryUntilTheCentralDirectory() throws Exception {
    ZipEntryInputStream stream = new ZipEntryInputStream(
        new ByteArrayInputStream(zip("a.txt", "alpha", "dir/b.txt", "beta")));
    ZipHeader first = stream.nextEntry();
    assertEquals("a.txt", first.fileName);
    assertEquals(ZipEntry.STORED, first.compressionMethod);
    assertArrayEquals("alpha".getBytes(UTF_8), stream.readAllBytes());
    // The second entry's data is left unread: the next header is still found.
    assertEquals("dir/b.txt", stream.nextEntry().fileName);
    // After the last local header comes the central directory, which is reported as a header that
    // is not local.
    assertTrue(stream.nextEntry().isNotLocalHeader);
    // The call after that gives an end marker with no name and a compressed size of -1.
    ZipHeader end = stream.nextEntry();
    assertNull(end.fileName);
    assertEquals(-1, end.compressedSize);
  }

  @Test
  public void brokenArchives() throws Exception {
    byte[] archive = zip("a.txt", "alpha");
    ZipEntryInputStream truncated =
        new ZipEntryInputStream(new ByteArrayInputStream(Arrays.copyOf(archive, 20)));
    ZipHeader partial = truncated.nextEntry();
    assertTrue(partial.isPartial);
    assertEquals(20, partial.headerBytes.length);
    // Once the input is spent, the next header carries no bytes at all.
    assertNull(truncated.nextEntry().headerBytes);

    // Bytes 18 to 21 of a local header hold the compressed size, and all ones there is the ZIP64
    // marker, which the reader rejects.
    Arrays.fill(archive, 18, 22, (byte) 0xff);
    ZipEntryInputStream zip64 = new ZipEntryInputStream(new ByteArrayInputStream(archive));
    assertThrows(ZipReadException.class, zip64::nextEntry);
  }
}
