/*
 * Wraps Log.e with a fixed tag given once at construction.
 */
package oblanex;

import android.util.Log;

/** Logs under one tag. */
public final class PackLogger {
  public final String tag;

  public PackLogger(String tag) {
    this.tag = tag;
  }

  public final void error(String message, Throwable error) {
    Log.e(tag, message, error);
  }
}
