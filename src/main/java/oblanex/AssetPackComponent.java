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

  public InstanceProvider<String> stringProvider;

  public InstanceProvider<ListenerRegistry> listenerProvider;

  public ContextProvider contextProvider;

  public InstanceProvider<SessionStore> sessionProvider;

  public DelegateProvider dataHolderA;

  public InstanceProvider<PackStateStore> packStateProvider;

  public InstanceProvider<AssetPackStorage> assetPackServiceProvider;

  public InstanceProvider<RemoteAssetPackService> statusProvider;

  public InstanceProvider<Executor> executorProvider;

  public InstanceProvider<ChunkStore> chunkProvider;

  public InstanceProvider<SliceWriter> fileProviderA;

  public InstanceProvider<SliceChecker> fileProviderB;

  public InstanceProvider<ChunkSetHandler> chunkSetProvider;

  public InstanceProvider<PackInfoStore> packInfoProvider;

  public DelegateProvider dataHolderB;

  public InstanceProvider<PackStateHolder> stateHolder;

  public InstanceProvider<ExtractionHandler> extractionProvider;

  public InstanceProvider<LocalTestingHandler> testingProvider;

  public InstanceProvider<ChunkMerger> chunkMergerProvider;

  public InstanceProvider<ExtractionCoordinator> extractionServiceProvider;

  public final ContextHolder contextHolder;

  /**
   * Providers are wired in dependency order, so each one exists before anything that takes it is
   * built.
   */
  public AssetPackComponent(ContextHolder contextHolder) {
    this.contextHolder = contextHolder;
    // Every context lookup goes through this ContextProvider, which checks for null on each get.
    ContextProvider contextProviderInstance = this.contextProvider = new ContextProvider(contextHolder);
    InstanceProvider instance = this.sessionProvider =
        Providers.singleton(new SingleArgProvider(contextProviderInstance));
    // Type 3 ComponentProvider: AssetPackStorage from the context and the session store. The null
    // tag only selects the constructor.
    this.assetPackServiceProvider = Providers.singleton(new ComponentProvider(
        this.contextProvider, instance, (androidx.appcompat.widget.l_2) null));
    InstanceProvider instance2 = this.listenerProvider =
        Providers.singleton(ListenerProviders.REGISTRY);
    // Type 2: RemoteAssetPackService from the context and the listener registry.
    this.statusProvider = Providers.singleton(new ComponentProvider(
        this.contextProvider, instance2, (Object) null));
    this.stringProvider = Providers.singleton(new ContextStringProvider(this.contextProvider));
    // Starts without a delegate. Providers built below take it now, and it gets its delegate only
    // near the end, which lets dependencies point both ways.
    this.dataHolderA = new DelegateProvider<>();
    InstanceProvider instance4 = this.executorProvider =
        Providers.singleton(SharedProviders.EXECUTOR);
    this.packStateProvider = Providers.singleton(new FourArgProvider(
        this.assetPackServiceProvider, this.dataHolderA, this.listenerProvider, instance4));
    // Same pattern as dataHolderA. Its delegate is set once providerB exists, and providerB itself
    // needs dataHolderA.
    DelegateProvider delegateB = this.dataHolderB = new DelegateProvider<>();
    this.extractionProvider = Providers.singleton(new FourArgProvider(
        this.assetPackServiceProvider, this.dataHolderA, delegateB, this.listenerProvider));
    this.fileProviderA = Providers.singleton(new SingleArgProvider(this.assetPackServiceProvider, null));
    this.fileProviderB = Providers.singleton(new SingleArgProvider(this.assetPackServiceProvider));
    InstanceProvider instance5 = this.chunkProvider =
        Providers.singleton(DefaultProviders.CHUNK_STORE);
    this.chunkSetProvider = Providers.singleton(new SixArgProvider(
        this.assetPackServiceProvider, this.dataHolderA, this.packStateProvider,
        this.executorProvider, this.listenerProvider, instance5));
    // Type 4: PackStateHolder from AssetPackStorage, with dataHolderA resolved lazily.
    this.stateHolder = Providers.singleton(new ComponentProvider(
        this.assetPackServiceProvider, (InstanceProvider) this.dataHolderA,
        (androidx.appcompat.widget.m_2) null));
    InstanceProvider fileProvider = Providers.singleton(new SingleArgProvider(this.dataHolderA, 0));
    InstanceProvider fileProviderB2 = Providers.singleton(new FourArgProvider(
        this.packStateProvider, this.assetPackServiceProvider, fileProvider, this.chunkProvider, 0));
    this.chunkMergerProvider = Providers.singleton(new EightArgProvider(
        this.packStateProvider, this.dataHolderA, this.extractionProvider, this.fileProviderA,
        this.fileProviderB, this.chunkSetProvider, this.stateHolder, fileProviderB2));
    this.packInfoProvider = Providers.singleton(SharedProviders.PACK_INFO_STORE);
    InstanceProvider instance6 = Providers.singleton(SharedProviders.DISPATCHER);
    DelegateProvider holderB = this.dataHolderB;
    InstanceProvider providerB = Providers.singleton(new EightArgProvider(
        this.contextProvider, this.packStateProvider, this.chunkMergerProvider, this.dataHolderA,
        this.listenerProvider, this.packInfoProvider, this.executorProvider, instance6, 0));
    // A delegate may be set only once; a second assignment throws.
    if (holderB.delegate != null) {
      throw new IllegalStateException();
    }
    // From here on, dataHolderB resolves to providerB.
    holderB.delegate = providerB;
    InstanceProvider testingServiceProvider = Providers.singleton(new SixArgProvider(
        this.stringProvider, this.dataHolderB, this.listenerProvider, this.contextProvider,
        this.sessionProvider, this.executorProvider, 0));
    DelegateProvider holderA = this.dataHolderA;
    // When resolved, this picks the remote or the local-testing service from the app's meta-data.
    InstanceProvider serviceApiProvider = Providers.singleton(new AssetPackStateProvider(
        this.contextProvider, this.statusProvider, testingServiceProvider));
    if (holderA.delegate != null) {
      throw new IllegalStateException();
    }
    // dataHolderA resolves to that service from here on, and providers built above reach the
    // service through it.
    holderA.delegate = serviceApiProvider;
    InstanceProvider eventProvider = Providers.singleton(new PackEvent(this.contextProvider, null));
    InstanceProvider coordinatorProvider =
        Providers.singleton(new NineArgProvider(
            this.assetPackServiceProvider, this.dataHolderA, this.dataHolderB, eventProvider,
            this.packStateProvider, this.listenerProvider, this.packInfoProvider,
            this.executorProvider, this.chunkProvider));
    // Type 0: when resolved, it enables the extraction components and returns the coordinator.
    this.extractionServiceProvider =
        Providers.singleton(new ComponentProvider(coordinatorProvider, this.contextProvider));
    // Type 1: LocalTestingHandler from the context and AssetPackStorage.
    this.testingProvider = Providers.singleton(new ComponentProvider(
        this.contextProvider, this.assetPackServiceProvider, 0));
  }
}
