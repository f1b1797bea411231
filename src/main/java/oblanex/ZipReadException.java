/*
 * An IOException subtype, so existing IOException handlers also catch it.
 */
package oblanex;

import java.io.IOException;

/** A ZIP archive that can't be read. */
public final class ZipReadException extends IOException {
  public ZipReadException(String message) {
    super(message);
  }
}
