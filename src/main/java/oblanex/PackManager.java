/*
 * Top of the wiring: it gathers the context, the pack state and info stores, the chunk merger,
 * listeners, a background executor and a main-thread handler, and holds the service API lazily. It
 * is built by EightArgProvider type 1.
 */
package oblanex;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.Executor;

import common.LazyValue;

/** Manages the app's packs: what the component's packManagerHolder resolves to. */
public final class PackManager {
  public final Context context;

  public final PackStateStore packStates;

  /**
   * Building a PackManager builds this merger first, and through it an ExtractionHandler that
   * points back here lazily.
   */
  public final ChunkMerger chunkMerger;

  public final LazyValue<AssetPackServiceApi> serviceApi;

  public final ListenerRegistry listeners;

  public final PackInfoStore packInfos;

  public final Executor executor;

  public final Handler dispatcher;

  public PackManager(
      Context context, PackStateStore packStates, ChunkMerger chunkMerger,
      LazyValue<AssetPackServiceApi> serviceApi, ListenerRegistry listeners,
      PackInfoStore packInfos, Executor executor, Handler dispatcher) {
    this.context = context;
    this.packStates = packStates;
    this.chunkMerger = chunkMerger;
    this.serviceApi = serviceApi;
    this.listeners = listeners;
    this.packInfos = packInfos;
    this.executor = executor;
    this.dispatcher = dispatcher;
  }
}
