/*
 * Robolectric tests of how AssetPackComponent wires its providers. The first test resets the
 * instance cached by AssetPackManagers. It then checks that three extraction-related components
 * are not enabled until the extraction coordinator provider first resolves. It also checks that
 * the coordinator is cached and shares every collaborator with the component's own providers. The
 * second test shows that the service the component gives depends on whether the app's manifest
 * metadata holds a local_testing_dir key.
 */
package oblanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.InstanceProvider;

@RunWith(RobolectricTestRunner.class)
public class AssetPackComponentTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void coordinatorComesAfterEnablingTheExtractionComponents() {
    // Clearing the static instance makes getInstance build a new component, so this test starts
    // from one whose providers have not run yet.
    AssetPackManagers.instance = null;
    AssetPackComponent component = AssetPackManagers.getInstance(app);
    // A second call must give the very same object, so the component is cached rather than rebuilt
    // per call.
    assertSame(component, AssetPackManagers.getInstance(app));
    PackageManager packageManager = app.getPackageManager();
    ComponentName[] names = {
      new ComponentName(app, "com.google.android.play.core.assetpacks.AssetPackExtractionService"),
      new ComponentName(app, "com.google.android.play.core.assetpacks.ExtractionForegroundService"),
      new ComponentName(app, "com.google.android.play.core.common.PlayCoreDialogWrapperActivity")
    };
    // The components may be disabled or in their default state here; only the enabled state fails.
    for (ComponentName name : names) {
      assertNotEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
          packageManager.getComponentEnabledSetting(name));
    }

    // Resolving this provider is the step that must enable all three components, as the next loop
    // checks.
    ExtractionCoordinator coordinator = component.extractionServiceProvider.get();

    for (ComponentName name : names) {
      assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
          packageManager.getComponentEnabledSetting(name));
    }
    // The provider hands back the same coordinator each time, and each collaborator below is the
    // very object the component's matching provider gives; serviceApi and packManager are compared
    // through get().
    assertSame(coordinator, component.extractionServiceProvider.get());
    assertSame(component.storageProvider.get(), coordinator.storage);
    assertSame(component.serviceApiHolder.get(), coordinator.serviceApi.get());
    assertSame(component.packManagerHolder.get(), coordinator.packManager.get());
    assertSame(app, coordinator.events.context);
    assertSame(component.packStateProvider.get(), coordinator.packStates);
    assertSame(component.listenerProvider.get(), coordinator.listeners);
    assertSame(component.packInfoProvider.get(), coordinator.packInfos);
    assertSame(component.executorProvider.get(), coordinator.executor);
    assertSame(component.chunkProvider.get(), coordinator.chunks);
  }

  @Test
  public void localTestingDirPicksTheService() throws Exception {
    // Without manifest metadata the component picks the remote service.
    assertTrue(resolveAll(new AssetPackComponent(new ContextHolder(app)))
        instanceof RemoteAssetPackService);

    // The shadow's mutable package info lets the test add metadata after the app exists; a new
    // component is built afterwards rather than reusing the first one.
    ApplicationInfo info = shadowOf(app.getPackageManager())
        .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
    info.metaData = new Bundle();
    info.metaData.putString("local_testing_dir", "");
    assertTrue(resolveAll(new AssetPackComponent(new ContextHolder(app)))
        instanceof LocalTestingAssetPackService);
  }

  /** Resolves every public provider of the component, then gives its service. */
  private static Object resolveAll(AssetPackComponent component) throws Exception {
    // getFields lists only public fields; a field whose value is not an InstanceProvider, or is
    // null, fails the pattern match and is skipped.
    for (Field field : AssetPackComponent.class.getFields()) {
      if (field.get(component) instanceof InstanceProvider<?> provider) {
        provider.get();
      }
    }
    return component.serviceApiHolder.get();
  }
}
