/*
 * Bundles the pack state store, storage, pack file source and chunk store. It is built by
 * FourArgProvider type 2, which resolves all four eagerly.
 */
package oblanex;

import chunks.ChunkStore;

/** Gives the files of the transferred chunks. */
public final class ChunkFileSource {
  public final PackStateStore packStates;

  public final AssetPackStorage storage;

  public final PackFileSource fileSource;

  public final ChunkStore chunks;

  public ChunkFileSource(
      PackStateStore packStates, AssetPackStorage storage, PackFileSource fileSource,
      ChunkStore chunks) {
    this.packStates = packStates;
    this.storage = storage;
    this.fileSource = fileSource;
    this.chunks = chunks;
  }
}
