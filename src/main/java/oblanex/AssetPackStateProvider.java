/*
 * Chooses which asset pack service to hand out. get reads the application's meta-data through
 * PackageManager. When local_testing_dir holds a string, it takes the instance from
 * testDirProvider. Otherwise, or when the package lookup fails, it takes the one from
 * packServiceProvider. Both providers are wrapped with Providers.lazy, and get is called only on
 * the chosen one.
 */
package oblanex;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import common.CoreUtils;
import common.InstanceProvider;
import common.LazyValue;
import common.Providers;

/**
 * Provides the {@link RemoteAssetPackService}, or the {@link LocalTestingAssetPackService} when
 * the app's meta-data sets {@code local_testing_dir}.
 */
@SuppressWarnings("deprecation")
public final class AssetPackStateProvider implements InstanceProvider {
  public final InstanceProvider<Context> contextProvider;

  public final InstanceProvider<RemoteAssetPackService> packServiceProvider;

  public final InstanceProvider<LocalTestingAssetPackService> testDirProvider;

  public AssetPackStateProvider(
      InstanceProvider<Context> contextProvider,
      InstanceProvider<RemoteAssetPackService> packServiceProvider,
      InstanceProvider<LocalTestingAssetPackService> testDirProvider) {
    this.contextProvider = contextProvider;
    this.packServiceProvider = packServiceProvider;
    this.testDirProvider = testDirProvider;
  }

  @Override
  public final Object get() {
    // contextProvider must be a ContextProvider, because the cast throws ClassCastException
    // otherwise.
    Context context = ((ContextProvider) contextProvider).get();
    LazyValue packServiceInstance = Providers.lazy(packServiceProvider);
    LazyValue testDirInstance = Providers.lazy(testDirProvider);
    String localTestingDir = null;

    try {
      BaseBundle metaData = context.getPackageManager()
          .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
      if (metaData != null) {
        localTestingDir = metaData.getString("local_testing_dir");
      }
    } catch (PackageManager.NameNotFoundException ignored) {
      // A failed package lookup is treated like a missing key, so the remote service is used.
      localTestingDir = null;
    }

    AssetPackServiceApi service =
        (AssetPackServiceApi)
            (localTestingDir == null ? packServiceInstance.get() : testDirInstance.get());
    CoreUtils.checkNotNull(service);
    return service;
  }
}
