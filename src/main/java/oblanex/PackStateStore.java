/*
 * Holds storage, listeners, an executor and a lazy service API. It is built by FourArgProvider
 * type 0, and the chunk, extraction and manager classes all take it.
 */
package oblanex;

import java.util.concurrent.Executor;

import common.LazyValue;

/** Keeps the states of the packs and tells the listeners of changes. */
public final class PackStateStore {
  public final AssetPackStorage storage;

  public final LazyValue<AssetPackServiceApi> serviceApi;

  public final ListenerRegistry listeners;

  public final Executor executor;

  public PackStateStore(
      AssetPackStorage storage, LazyValue<AssetPackServiceApi> serviceApi,
      ListenerRegistry listeners, Executor executor) {
    this.storage = storage;
    this.serviceApi = serviceApi;
    this.listeners = listeners;
    this.executor = executor;
  }
}
