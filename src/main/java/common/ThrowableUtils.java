/*
 * Attaches one throwable to another as suppressed, through the standard Throwable method.
 */
package common;

public final class ThrowableUtils {
  public static void addSuppressed(Throwable error, Throwable suppressed) {
    error.addSuppressed(suppressed);
  }
}
