/*
 * Tests two static helpers of AssetPackManagers: a SHA-256 over several files read back to back,
 * and the rules for pack state codes. The hash test compares against one digest taken over the
 * files' joined bytes, and it expects an IOException when a listed file does not exist. The state
 * test checks which codes count as final and which moves from one code to another are allowed.
 */
package oblanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssetPackManagersTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void computeSha256HashesTheFilesInListOrder() throws Exception {
    File first = folder.newFile();
    File second = folder.newFile();
    Files.write(first.toPath(), new byte[] {1, 2, 3});
    Files.write(second.toPath(), new byte[] {(byte) 0xfb, (byte) 0xff});
    // Hashing the files one after another must equal hashing their concatenation, here the five
    // bytes of both files in list order.
    byte[] digest =
        MessageDigest.getInstance("SHA-256").digest(new byte[] {1, 2, 3, (byte) 0xfb, (byte) 0xff});

    // The expected text is URL-safe Base64 without padding, so a 32-byte digest gives 43
    // characters.
    assertEquals(Base64.getUrlEncoder().withoutPadding().encodeToString(digest),
        AssetPackManagers.computeSha256(List.of(first, second)));
    assertThrows(IOException.class,
        () -> AssetPackManagers.computeSha256(List.of(first, new File(folder.getRoot(), "gone"))));
  }

  @Test
  public void packStateRules() {
    for (int state : new int[] {2, 3, 7}) {
      assertTrue(AssetPackManagers.isFinalState(state));
    }
    for (int state : new int[] {0, 1, 4, 5, 6, 8}) {
      assertFalse(AssetPackManagers.isFinalState(state));
    }
    int[][] allowed = {{5, 6}, {5, 0}, {6, 4}, {4, 5}, {4, 6}, {3, 2}, {3, 7}, {3, 1}, {3, 8},
        {2, 1}, {2, 8}};
    for (int[] move : allowed) {
      assertTrue(move[0] + "->" + move[1], AssetPackManagers.isTransitionAllowed(move[0], move[1]));
    }
    // Staying in the same state is refused for each state listed here, and so are the moves from
    // 7, 8 and 0 to 1.
    int[][] refused = {{5, 5}, {6, 6}, {6, 5}, {4, 4}, {3, 3}, {3, 4}, {2, 2}, {2, 3}, {1, 2},
        {7, 1}, {8, 1}, {0, 1}};
    for (int[] move : refused) {
      assertFalse(
          move[0] + "->" + move[1], AssetPackManagers.isTransitionAllowed(move[0], move[1]));
    }
  }
}
