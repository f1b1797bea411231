/*
 * Gathers what chunk merging touches: pack states, extraction, slice writing and checking, chunk
 * sets, the state holder and chunk files. EightArgProvider type 0 builds it, and PackManager
 * receives it.
 */
package oblanex;

import common.LazyValue;

/** Merges transferred chunks into pack slices. */
public final class ChunkMerger {
  public final PackStateStore packStates;

  /**
   * Lazy, so building this object does not resolve the service API; only its first get does.
   */
  public final LazyValue<AssetPackServiceApi> serviceApi;

  public final ExtractionHandler extraction;

  public final SliceWriter sliceWriter;

  public final SliceChecker sliceChecker;

  public final ChunkSetHandler chunkSets;

  public final PackStateHolder stateHolder;

  public final ChunkFileSource chunkFiles;

  public ChunkMerger(
      PackStateStore packStates, LazyValue<AssetPackServiceApi> serviceApi,
      ExtractionHandler extraction, SliceWriter sliceWriter, SliceChecker sliceChecker,
      ChunkSetHandler chunkSets, PackStateHolder stateHolder, ChunkFileSource chunkFiles) {
    this.packStates = packStates;
    this.serviceApi = serviceApi;
    this.extraction = extraction;
    this.sliceWriter = sliceWriter;
    this.sliceChecker = sliceChecker;
    this.chunkSets = chunkSets;
    this.stateHolder = stateHolder;
    this.chunkFiles = chunkFiles;
  }
}
