/*
 * CHUNK_STORE builds a fresh ChunkStore on every get; sharing one needs a caching wrapper.
 */
package defaults;

import chunks.ChunkStore;
import common.InstanceProvider;

public final class DefaultProviders {
  public static final InstanceProvider<ChunkStore> CHUNK_STORE = ChunkStore::new;
}
