/*
 * Keeps only the app context and the pack storage, both passed in at construction.
 */
package oblanex;

import android.content.Context;

/** Handles packs installed for local testing. */
public final class LocalTestingHandler {
  public final Context context;

  public final AssetPackStorage storage;

  public LocalTestingHandler(Context context, AssetPackStorage storage) {
    this.context = context;
    this.storage = storage;
  }
}
