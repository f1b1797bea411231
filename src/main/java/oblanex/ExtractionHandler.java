/*
 * Holds storage, listeners, and lazy handles to the service API and the pack manager. It is built
 * by FourArgProvider type 1.
 */
package oblanex;

import common.LazyValue;

/** Extracts downloaded packs. */
public final class ExtractionHandler {
  public final AssetPackStorage storage;

  public final LazyValue<AssetPackServiceApi> serviceApi;

  /**
   * Lazy because PackManager needs a ChunkMerger, which needs this handler; an eager pack manager
   * here would form a construction cycle.
   */
  public final LazyValue<PackManager> packManager;

  public final ListenerRegistry listeners;

  public ExtractionHandler(
      AssetPackStorage storage, LazyValue<AssetPackServiceApi> serviceApi,
      LazyValue<PackManager> packManager, ListenerRegistry listeners) {
    this.storage = storage;
    this.serviceApi = serviceApi;
    this.packManager = packManager;
    this.listeners = listeners;
  }
}
