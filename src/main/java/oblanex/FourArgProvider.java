package oblanex;

import java.util.concurrent.Executor;

import chunks.ChunkStore;
import common.DelegateProvider;
import common.InstanceProvider;
import common.Providers;

/**
 * Creates one of several asset pack objects; the constructor used selects which. What comes
 * through a DelegateProvider is handed on lazily.
 */
public final class FourArgProvider implements InstanceProvider<Object> {
  /**
   * Set by whichever constructor ran. 0 gives PackStateStore, 1 ExtractionHandler, and 2
   * ChunkFileSource.
   */
  public final int type;

  public final InstanceProvider first;

  public final InstanceProvider second;

  public final InstanceProvider third;

  public final InstanceProvider fourth;

  public FourArgProvider(
      InstanceProvider storage, InstanceProvider serviceApi, InstanceProvider listeners,
      InstanceProvider executor) {
    type = 0;
    first = storage;
    second = serviceApi;
    third = listeners;
    fourth = executor;
  }

  public FourArgProvider(
      InstanceProvider storage, InstanceProvider serviceApi, DelegateProvider packManager,
      InstanceProvider listeners) {
    type = 1;
    first = storage;
    second = serviceApi;
    third = packManager;
    fourth = listeners;
  }

  /** The last parameter only selects this overload and is not stored. */
  public FourArgProvider(
      InstanceProvider packStates, InstanceProvider storage, InstanceProvider fileSource,
      InstanceProvider chunks, int i) {
    type = 2;
    first = packStates;
    second = storage;
    third = fileSource;
    fourth = chunks;
  }

  @Override
  public final Object get() {
    switch (type) {
      case 0:
        return new PackStateStore((AssetPackStorage) first.get(), Providers.lazy(second),
            (ListenerRegistry) third.get(), (Executor) fourth.get());
      case 1:
        return new ExtractionHandler((AssetPackStorage) first.get(), Providers.lazy(second),
            Providers.lazy(third), (ListenerRegistry) fourth.get());
      default:
        return new ChunkFileSource((PackStateStore) first.get(), (AssetPackStorage) second.get(),
            (PackFileSource) third.get(), (ChunkStore) fourth.get());
    }
  }
}
