/*
 * A two-way factory. The constructor fixes type and stores eight providers in order, and each get
 * builds a fresh ChunkMerger or PackManager from them. The slots are raw, so a provider wired to
 * the wrong slot fails only at get, with a ClassCastException.
 */
package oblanex;

import android.os.Handler;

import java.util.concurrent.Executor;

import common.InstanceProvider;
import common.Providers;

/**
 * Creates one of several asset pack objects; the constructor used selects which. What comes
 * through a DelegateProvider is handed on lazily.
 */
public final class EightArgProvider implements InstanceProvider<Object> {
  /** Set by whichever constructor ran. 0 gives ChunkMerger, 1 PackManager. */
  public final int type;

  /**
   * The slots mean different things per type: for type 0 they follow the first constructor's
   * parameters, and for type 1 the second's.
   */
  public final InstanceProvider first;

  public final InstanceProvider second;

  public final InstanceProvider third;

  public final InstanceProvider fourth;

  public final InstanceProvider fifth;

  public final InstanceProvider sixth;

  public final InstanceProvider seventh;

  public final InstanceProvider eighth;

  public EightArgProvider(
      InstanceProvider packStates, InstanceProvider serviceApi, InstanceProvider extraction,
      InstanceProvider sliceWriter, InstanceProvider sliceChecker, InstanceProvider chunkSets,
      InstanceProvider stateHolder, InstanceProvider chunkFiles) {
    type = 0;
    first = packStates;
    second = serviceApi;
    third = extraction;
    fourth = sliceWriter;
    fifth = sliceChecker;
    sixth = chunkSets;
    seventh = stateHolder;
    eighth = chunkFiles;
  }

  /** The last parameter only selects this overload and is not stored. */
  public EightArgProvider(
      InstanceProvider context, InstanceProvider packStates, InstanceProvider chunkMerger,
      InstanceProvider serviceApi, InstanceProvider listeners, InstanceProvider packInfos,
      InstanceProvider executor, InstanceProvider dispatcher, int i) {
    type = 1;
    first = context;
    second = packStates;
    third = chunkMerger;
    fourth = serviceApi;
    fifth = listeners;
    sixth = packInfos;
    seventh = executor;
    eighth = dispatcher;
  }

  @Override
  public final Object get() {
    // Any type other than 0 falls through to PackManager.
    if (type == 0) {
      // Only the service API slot is wrapped lazily. The other seven are resolved right now, so
      // their providers must already be able to answer.
      return new ChunkMerger((PackStateStore) first.get(), Providers.lazy(second),
          (ExtractionHandler) third.get(), (SliceWriter) fourth.get(), (SliceChecker) fifth.get(),
          (ChunkSetHandler) sixth.get(), (PackStateHolder) seventh.get(),
          (ChunkFileSource) eighth.get());
    }
    // The context slot is cast to ContextProvider and called directly for a typed Context, so that
    // slot must hold a ContextProvider. Resolving the ChunkMerger slot here builds a merger before
    // the manager.
    return new PackManager(((ContextProvider) first).get(), (PackStateStore) second.get(),
        (ChunkMerger) third.get(), Providers.lazy(fourth), (ListenerRegistry) fifth.get(),
        (PackInfoStore) sixth.get(), (Executor) seventh.get(), (Handler) eighth.get());
  }
}
