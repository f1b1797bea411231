/*
 * Groups what pack extraction needs: storage, pack states and info, listeners, an event sender,
 * the chunk store and an executor. It is built by NineArgProvider.
 */
package oblanex;

import java.util.concurrent.Executor;

import chunks.ChunkStore;
import common.LazyValue;

/** Coordinates the extraction of the packs. */
public final class ExtractionCoordinator {
  public final AssetPackStorage storage;

  /**
   * This field and packManager are both lazy, so building the coordinator resolves neither the
   * service API nor the pack manager; their first get does.
   */
  public final LazyValue<AssetPackServiceApi> serviceApi;

  public final LazyValue<PackManager> packManager;

  public final PackEventSender events;

  public final PackStateStore packStates;

  public final ListenerRegistry listeners;

  public final PackInfoStore packInfos;

  public final Executor executor;

  public final ChunkStore chunks;

  public ExtractionCoordinator(
      AssetPackStorage storage, LazyValue<AssetPackServiceApi> serviceApi,
      LazyValue<PackManager> packManager, PackEventSender events, PackStateStore packStates,
      ListenerRegistry listeners, PackInfoStore packInfos, Executor executor, ChunkStore chunks) {
    this.storage = storage;
    this.serviceApi = serviceApi;
    this.packManager = packManager;
    this.events = events;
    this.packStates = packStates;
    this.listeners = listeners;
    this.packInfos = packInfos;
    this.executor = executor;
    this.chunks = chunks;
  }
}
