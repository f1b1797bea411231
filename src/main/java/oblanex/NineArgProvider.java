/*
 * Stores nine providers. On each get it resolves seven of them and wraps the other two lazily to
 * build a new ExtractionCoordinator.
 */
package oblanex;

import java.util.concurrent.Executor;

import chunks.ChunkStore;
import common.InstanceProvider;
import common.Providers;

/**
 * Creates the ExtractionCoordinator. The service API and the pack manager come through
 * DelegateProviders, so they are handed on lazily.
 */
public final class NineArgProvider implements InstanceProvider<ExtractionCoordinator> {
  public final InstanceProvider storage;

  public final InstanceProvider serviceApi;

  public final InstanceProvider packManager;

  /**
   * Its get must return a PackEventSender, such as a PackEvent built from a context provider.
   */
  public final InstanceProvider eventProvider;

  public final InstanceProvider packStates;

  public final InstanceProvider listeners;

  public final InstanceProvider packInfos;

  public final InstanceProvider executor;

  public final InstanceProvider chunks;

  public NineArgProvider(
      InstanceProvider storage, InstanceProvider serviceApi, InstanceProvider packManager,
      InstanceProvider eventProvider, InstanceProvider packStates, InstanceProvider listeners,
      InstanceProvider packInfos, InstanceProvider executor, InstanceProvider chunks) {
    this.storage = storage;
    this.serviceApi = serviceApi;
    this.packManager = packManager;
    this.eventProvider = eventProvider;
    this.packStates = packStates;
    this.listeners = listeners;
    this.packInfos = packInfos;
    this.executor = executor;
    this.chunks = chunks;
  }

  @Override
  public final ExtractionCoordinator get() {
    // The argument order must match the coordinator's constructor, and a provider in the wrong
    // field fails with ClassCastException only at this call. Only serviceApi and packManager stay
    // unresolved, so their DelegateProviders may be filled in after this is built but must be set
    // before the coordinator first uses them.
    return new ExtractionCoordinator((AssetPackStorage) storage.get(), Providers.lazy(serviceApi),
        Providers.lazy(packManager), (PackEventSender) eventProvider.get(),
        (PackStateStore) packStates.get(), (ListenerRegistry) listeners.get(),
        (PackInfoStore) packInfos.get(), (Executor) executor.get(), (ChunkStore) chunks.get());
  }
}
