/*
 * Builds five kinds of asset pack object from one class: the constructor chosen sets type, and get
 * switches on it. The overloads differ only in parameter types, so callers pick a kind by passing
 * a typed null, an int or no third argument. Several constructors store their first argument in
 * secondary, so the argument order at a call site does not always match the field names.
 */
package oblanex;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import common.CoreUtils;
import common.InstanceProvider;
import common.LazyValue;
import common.Providers;

/** Creates one of several asset pack objects; the constructor used selects which. */
public final class ComponentProvider implements InstanceProvider<Object> {
  public final int type;

  public final InstanceProvider primary;

  public final InstanceProvider secondary;

  public ComponentProvider(
      InstanceProvider<ExtractionCoordinator> primary, InstanceProvider<Context> secondary) {
    type = 0;
    this.primary = primary;
    this.secondary = secondary;
  }

  /**
   * Type 1: the first argument is stored as secondary and read as the context in get, the second
   * as primary, and the int is ignored.
   */
  public ComponentProvider(InstanceProvider secondary, InstanceProvider primary, int i) {
    type = 1;
    this.secondary = secondary;
    this.primary = primary;
  }

  /**
   * Type 2: the Object argument is ignored and serves only to select this overload.
   */
  public ComponentProvider(InstanceProvider primary, InstanceProvider secondary, Object object) {
    type = 2;
    this.primary = primary;
    this.secondary = secondary;
  }

  public ComponentProvider(
      InstanceProvider primary,
      InstanceProvider secondary,
      StorageTag tag) {
    type = 3;
    this.primary = primary;
    this.secondary = secondary;
  }

  /**
   * Type 4: as in type 1, the first argument becomes secondary, here read as AssetPackStorage, and
   * the second becomes primary, which is passed on through Providers.lazy instead of being
   * resolved.
   */
  public ComponentProvider(
      InstanceProvider secondary,
      InstanceProvider primary,
      StateHolderTag tag) {
    type = 4;
    this.secondary = secondary;
    this.primary = primary;
  }

  @Override
  public final Object get() {
    switch (type) {
      case 0: {
        ExtractionCoordinator coordinator = (ExtractionCoordinator) primary.get();
        Context context = ((ContextProvider) secondary).get();
        // Each component is named by its fully qualified class under the app's own package and
        // passed to CoreUtils.enableComponent with a services or activities flag matching its
        // kind.
        CoreUtils.enableComponent(context.getPackageManager(), new ComponentName(context.getPackageName(), "com.google.android.play.core.assetpacks.AssetPackExtractionService"), PackageManager.GET_SERVICES);
        CoreUtils.enableComponent(context.getPackageManager(), new ComponentName(context.getPackageName(), "com.google.android.play.core.assetpacks.ExtractionForegroundService"), PackageManager.GET_SERVICES);
        // Reads a static field of the dialog activity; the value itself is not used.
        int dialogState = PlayCoreDialogWrapperActivity.d;
        CoreUtils.enableComponent(context.getPackageManager(), new ComponentName(context.getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), PackageManager.GET_ACTIVITIES);
        CoreUtils.checkNotNull(coordinator);
        return coordinator;
      }
      case 1: {
        Context context = ((ContextProvider) secondary).get();
        Object storage = primary.get();
        return new LocalTestingHandler(context, (AssetPackStorage) storage);
      }
      case 2: {
        Context context = ((ContextProvider) primary).get();
        Object registry = secondary.get();
        return new RemoteAssetPackService(context, (ListenerRegistry) registry);
      }
      case 3: {
        Context context = ((ContextProvider) primary).get();
        Object sessions = secondary.get();
        return new AssetPackStorage(context, (SessionStore) sessions);
      }
      // Any type other than 0 to 3 lands here, which means type 4, since the constructors set only
      // 0 to 4.
      default: {
        Object storage = secondary.get();
        LazyValue lazyValue = Providers.lazy(primary);
        return new PackStateHolder((AssetPackStorage) storage, lazyValue);
      }
    }
  }
}
