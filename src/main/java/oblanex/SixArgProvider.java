/*
 * A two-way factory. The constructor sets type and fills six slots, and each get builds a new
 * ChunkSetHandler or LocalTestingAssetPackService. The slots are raw, so wiring errors surface at
 * get as ClassCastException.
 */
package oblanex;

import java.util.concurrent.Executor;

import chunks.ChunkStore;
import common.InstanceProvider;
import common.Providers;

/**
 * Creates one of several asset pack objects; the constructor used selects which. What comes
 * through a DelegateProvider is handed on lazily.
 */
public final class SixArgProvider implements InstanceProvider<Object> {
  /** Set by whichever constructor ran. 0 gives ChunkSetHandler, 1 LocalTestingAssetPackService. */
  public final int type;

  /**
   * Slot meanings follow the parameter order of the constructor that ran.
   */
  public final InstanceProvider first;

  public final InstanceProvider second;

  public final InstanceProvider third;

  public final InstanceProvider fourth;

  public final InstanceProvider fifth;

  public final InstanceProvider sixth;

  public SixArgProvider(
      InstanceProvider storage, InstanceProvider serviceApi, InstanceProvider packStates,
      InstanceProvider executor, InstanceProvider listeners, InstanceProvider chunks) {
    type = 0;
    first = storage;
    second = serviceApi;
    third = packStates;
    fourth = executor;
    fifth = listeners;
    sixth = chunks;
  }

  /** The last parameter only selects this overload and is not stored. */
  public SixArgProvider(
      InstanceProvider packageName, InstanceProvider packManager, InstanceProvider listeners,
      InstanceProvider context, InstanceProvider sessions, InstanceProvider executor, int i) {
    type = 1;
    first = packageName;
    second = packManager;
    third = listeners;
    fourth = context;
    fifth = sessions;
    sixth = executor;
  }

  @Override
  public final Object get() {
    if (type == 0) {
      // Only the service API is lazy; storage, pack states, executor, listeners and chunk store
      // are all resolved at this call.
      return new ChunkSetHandler((AssetPackStorage) first.get(), Providers.lazy(second),
          (PackStateStore) third.get(), (Executor) fourth.get(), (ListenerRegistry) fifth.get(),
          (ChunkStore) sixth.get());
    }
    // For type 1 the pack manager is wrapped lazily, and the context slot is cast to
    // ContextProvider for a typed get, so it must hold one. Each call also asks the package-name
    // provider anew.
    return new LocalTestingAssetPackService((String) first.get(), Providers.lazy(second),
        (ListenerRegistry) third.get(), ((ContextProvider) fourth).get(),
        (SessionStore) fifth.get(), (Executor) sixth.get());
  }
}
