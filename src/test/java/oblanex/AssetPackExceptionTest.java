/*
 * Tests that AssetPackException builds its message from the error code, adds a reference link for
 * known codes and rejects zero.
 */
package oblanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class AssetPackExceptionTest {
  @Test
  public void messageNamesTheCodeAndLinksItsReference() {
    assertEquals("Asset Pack Download Error(-6): NETWORK_ERROR (https://developer.android.com/"
            + "reference/com/google/android/play/core/assetpacks/model/AssetPackErrorCode.html"
            + "#NETWORK_ERROR)",
        new AssetPackException(-6).getMessage());
    // An unknown code has no name, so the message ends after the colon.
    assertEquals("Asset Pack Download Error(-99): ", new AssetPackException(-99).getMessage());
    assertThrows(IllegalArgumentException.class, () -> new AssetPackException(0));
  }
}
