/*
 * Pairs the app context with a SessionStore. The slice, state, chunk and extraction classes here
 * all take it as a constructor argument.
 */
package oblanex;

import android.content.Context;

/** Stores the packs on the device. */
public final class AssetPackStorage {
  public final Context context;

  public final SessionStore sessions;

  public AssetPackStorage(Context context, SessionStore sessions) {
    this.context = context;
    this.sessions = sessions;
  }
}
