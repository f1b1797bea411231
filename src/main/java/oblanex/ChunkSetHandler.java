/*
 * Holds storage, pack states, listeners, the chunk store and an executor for chunk set work. It is
 * built by SixArgProvider type 0.
 */
package oblanex;

import java.util.concurrent.Executor;

import chunks.ChunkStore;
import common.LazyValue;

/** Handles the sets of chunks that make up a pack. */
public final class ChunkSetHandler {
  public final AssetPackStorage storage;

  /**
   * Wrapped lazily, so a service that is wired in after this object exists is looked up on first
   * use.
   */
  public final LazyValue<AssetPackServiceApi> serviceApi;

  public final PackStateStore packStates;

  public final Executor executor;

  public final ListenerRegistry listeners;

  public final ChunkStore chunks;

  public ChunkSetHandler(
      AssetPackStorage storage, LazyValue<AssetPackServiceApi> serviceApi,
      PackStateStore packStates, Executor executor, ListenerRegistry listeners, ChunkStore chunks) {
    this.storage = storage;
    this.serviceApi = serviceApi;
    this.packStates = packStates;
    this.executor = executor;
    this.listeners = listeners;
    this.chunks = chunks;
  }
}
