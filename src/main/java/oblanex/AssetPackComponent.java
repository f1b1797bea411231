/*
 * Builds the asset pack object graph in one constructor from a single ContextHolder, storing each
 * provider in a field, and most are wrapped with Providers.singleton. Later providers take earlier
 * ones as inputs, so the statement order follows the dependencies. Two DelegateProvider holders,
 * serviceApiHolder and packManagerHolder, are handed to providers before the providers they stand
 * for exist. Their delegates are assigned further down, which lets the service API, the pack
 * manager and the providers built before them refer to each other.
 */
package oblanex;

import java.util.concurrent.Executor;

import chunks.ChunkStore;
import common.DelegateProvider;
import common.InstanceProvider;
import common.Providers;
import defaults.DefaultProviders;
import events.PackEvent;
import listeners.ListenerProviders;
import shared.SharedProviders;

/** Creates and wires the providers used by the asset pack classes. */
public final class AssetPackComponent {

  public InstanceProvider<String> packageNameProvider;

  public InstanceProvider<ListenerRegistry> listenerProvider;

  public ContextProvider contextProvider;

  public InstanceProvider<SessionStore> sessionProvider;

  public DelegateProvider serviceApiHolder;

  public InstanceProvider<PackStateStore> packStateProvider;

  public InstanceProvider<AssetPackStorage> storageProvider;

  public InstanceProvider<RemoteAssetPackService> remoteServiceProvider;

  public InstanceProvider<Executor> executorProvider;

  public InstanceProvider<ChunkStore> chunkProvider;

  public InstanceProvider<SliceWriter> sliceWriterProvider;

  public InstanceProvider<SliceChecker> sliceCheckerProvider;

  public InstanceProvider<ChunkSetHandler> chunkSetProvider;

  public InstanceProvider<PackInfoStore> packInfoProvider;

  public DelegateProvider packManagerHolder;

  public InstanceProvider<PackStateHolder> stateHolderProvider;

  public InstanceProvider<ExtractionHandler> extractionProvider;

  public InstanceProvider<LocalTestingHandler> testingProvider;

  public InstanceProvider<ChunkMerger> chunkMergerProvider;

  public InstanceProvider<ExtractionCoordinator> extractionServiceProvider;

  public final ContextHolder contextHolder;

  public AssetPackComponent(ContextHolder contextHolder) {
    this.contextHolder = contextHolder;
    this.contextProvider = new ContextProvider(contextHolder);
    this.sessionProvider = Providers.singleton(new SingleArgProvider(this.contextProvider));
    // The (StorageTag) null cast selects the type 3 ComponentProvider constructor, whose get
    // builds an AssetPackStorage from the context and the session store.
    this.storageProvider = Providers.singleton(new ComponentProvider(
        this.contextProvider, this.sessionProvider, (StorageTag) null));
    this.listenerProvider = Providers.singleton(ListenerProviders.REGISTRY);
    // The (Object) null cast selects type 2, which builds a RemoteAssetPackService from the
    // context and the listener registry.
    this.remoteServiceProvider = Providers.singleton(new ComponentProvider(
        this.contextProvider, this.listenerProvider, (Object) null));
    this.packageNameProvider = Providers.singleton(new ContextStringProvider(this.contextProvider));
    this.serviceApiHolder = new DelegateProvider<>();
    this.executorProvider = Providers.singleton(SharedProviders.EXECUTOR);
    // serviceApiProvider depends on this provider through testingServiceProvider,
    // packManagerHolder and packManagerProvider, so it cannot exist yet, and serviceApiHolder
    // closes that loop.
    this.packStateProvider = Providers.singleton(new FourArgProvider(
        this.storageProvider, this.serviceApiHolder, this.listenerProvider, this.executorProvider));
    // Same pattern as serviceApiHolder. Its delegate is set once packManagerProvider exists, and
    // packManagerProvider itself needs serviceApiHolder.
    this.packManagerHolder = new DelegateProvider<>();
    this.extractionProvider = Providers.singleton(new FourArgProvider(
        this.storageProvider, this.serviceApiHolder, this.packManagerHolder,
        this.listenerProvider));
    this.sliceWriterProvider =
        Providers.singleton(new SingleArgProvider(this.storageProvider, null));
    this.sliceCheckerProvider = Providers.singleton(new SingleArgProvider(this.storageProvider));
    this.chunkProvider = Providers.singleton(DefaultProviders.CHUNK_STORE);
    this.chunkSetProvider = Providers.singleton(new SixArgProvider(
        this.storageProvider, this.serviceApiHolder, this.packStateProvider,
        this.executorProvider, this.listenerProvider, this.chunkProvider));
    // Type 4: PackStateHolder from AssetPackStorage, with serviceApiHolder resolved lazily.
    this.stateHolderProvider = Providers.singleton(new ComponentProvider(
        this.storageProvider, this.serviceApiHolder, (StateHolderTag) null));
    // Kept only as a local: it is an input to chunkFileSourceProvider and is held by no field of
    // the component.
    InstanceProvider packFileSourceProvider =
        Providers.singleton(new SingleArgProvider(this.serviceApiHolder, 0));
    InstanceProvider chunkFileSourceProvider = Providers.singleton(new FourArgProvider(
        this.packStateProvider, this.storageProvider, packFileSourceProvider, this.chunkProvider,
        0));
    // Besides serviceApiHolder, it reaches packManagerHolder indirectly through
    // extractionProvider, so the merger relies on both delegates.
    this.chunkMergerProvider = Providers.singleton(new EightArgProvider(
        this.packStateProvider, this.serviceApiHolder, this.extractionProvider,
        this.sliceWriterProvider, this.sliceCheckerProvider, this.chunkSetProvider,
        this.stateHolderProvider, chunkFileSourceProvider));
    this.packInfoProvider = Providers.singleton(SharedProviders.PACK_INFO_STORE);
    InstanceProvider dispatcherProvider = Providers.singleton(SharedProviders.DISPATCHER);
    // Needs chunkMergerProvider, so it is built late, and providers created earlier reach it only
    // through packManagerHolder.
    InstanceProvider packManagerProvider = Providers.singleton(new EightArgProvider(
        this.contextProvider, this.packStateProvider, this.chunkMergerProvider,
        this.serviceApiHolder, this.listenerProvider, this.packInfoProvider,
        this.executorProvider, dispatcherProvider, 0));
    // Guards against a second assignment: a holder that already has a delegate makes the
    // constructor throw IllegalStateException.
    if (this.packManagerHolder.delegate != null) {
      throw new IllegalStateException();
    }
    // From here on, packManagerHolder resolves to packManagerProvider.
    this.packManagerHolder.delegate = packManagerProvider;
    // The extra 0 makes this a different SixArgProvider constructor from the six-argument one used
    // for chunkSetProvider, and packManagerHolder is already resolved at this point.
    InstanceProvider testingServiceProvider = Providers.singleton(new SixArgProvider(
        this.packageNameProvider, this.packManagerHolder, this.listenerProvider,
        this.contextProvider, this.sessionProvider, this.executorProvider, 0));
    // Chooses between remoteServiceProvider and testingServiceProvider from the app's meta-data
    // when asked for an instance; see AssetPackStateProvider.
    InstanceProvider serviceApiProvider = Providers.singleton(new AssetPackStateProvider(
        this.contextProvider, this.remoteServiceProvider, testingServiceProvider));
    if (this.serviceApiHolder.delegate != null) {
      throw new IllegalStateException();
    }
    // serviceApiHolder resolves to that service from here on, and providers built above reach the
    // service through it.
    this.serviceApiHolder.delegate = serviceApiProvider;
    InstanceProvider eventProvider = Providers.singleton(new PackEvent(this.contextProvider, null));
    InstanceProvider coordinatorProvider =
        Providers.singleton(new NineArgProvider(
            this.storageProvider, this.serviceApiHolder, this.packManagerHolder, eventProvider,
            this.packStateProvider, this.listenerProvider, this.packInfoProvider,
            this.executorProvider, this.chunkProvider));
    // The two-argument constructor selects type 0, which enables the extraction services and the
    // dialog activity before returning the coordinator.
    this.extractionServiceProvider =
        Providers.singleton(new ComponentProvider(coordinatorProvider, this.contextProvider));
    // The int argument selects type 1, where contextProvider becomes the secondary input and
    // storageProvider the primary input to a LocalTestingHandler.
    this.testingProvider = Providers.singleton(new ComponentProvider(
        this.contextProvider, this.storageProvider, 0));
  }
}
