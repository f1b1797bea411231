/*
 * An AssetPackServiceApi that holds the package name, context, session store, listeners, an
 * executor and a lazy pack manager. It is built by SixArgProvider type 1.
 */
package oblanex;

import android.content.Context;

import java.util.concurrent.Executor;

import common.LazyValue;

/** The asset pack service for packs installed for local testing. */
public final class LocalTestingAssetPackService implements AssetPackServiceApi {
  public final String packageName;

  /**
   * Lazy, so building this service does not build the pack manager.
   */
  public final LazyValue<PackManager> packManager;

  public final ListenerRegistry listeners;

  public final Context context;

  public final SessionStore sessions;

  public final Executor executor;

  public LocalTestingAssetPackService(
      String packageName, LazyValue<PackManager> packManager, ListenerRegistry listeners,
      Context context, SessionStore sessions, Executor executor) {
    this.packageName = packageName;
    this.packManager = packManager;
    this.listeners = listeners;
    this.context = context;
    this.sessions = sessions;
    this.executor = executor;
  }
}
