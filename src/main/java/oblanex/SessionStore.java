/*
 * Holds only the context it is built with; SingleArgProvider type 0 builds it.
 */
package oblanex;

import android.content.Context;

/** Keeps the download sessions of the packs. */
public final class SessionStore {
  public final Context context;

  public SessionStore(Context context) {
    this.context = context;
  }
}
