/*
 * Robolectric tests that run ChunkTransferTask against StoreAssetModuleService, which is bound in
 * place of the store's service. Before each test, the shadow application maps the bind intent for
 * the store package to the stub. A RemoteAssetPackService is then built, and the main looper is
 * idled so its connection receives the stub. The tests check three things. A chunk notification
 * reaches the stub with the app's package name and completes the result callback. A
 * RemoteException is only logged and leaves the result incomplete. A connection without a service
 * makes the task callback end with a NullPointerException.
 */
package oblanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import tasks.TaskCallback;

@RunWith(RobolectricTestRunner.class)
public class ChunkTransferTaskTest {
  private final Application app = RuntimeEnvironment.getApplication();

  private final StoreAssetModuleService store = new StoreAssetModuleService();

  private RemoteAssetPackService service;

  @Before
  public void bindStore() {
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
        new Intent(RemoteAssetPackService.BIND_ACTION)
            .setPackage(RemoteAssetPackService.STORE_PACKAGE),
        new ComponentName(RemoteAssetPackService.STORE_PACKAGE, "Service"), store);
    service = new AssetPackComponent(new ContextHolder(app)).remoteServiceProvider.get();
    // Robolectric delivers the service connection through the main looper, so it is idled before
    // any test reads connection.service.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void tellsTheStoreOfTheChunk() {
    assertSame(store, service.connection.service);
    TaskCallback<Bundle> result = new TaskCallback<>();

    new ChunkTransferTask(service, new TaskCallback<>(), 7, "pack", "slice-1", 3, result).run();

    // The package name the stub records is the app's own, so the service must add it to every
    // call.
    assertEquals(
        List.of(new StoreAssetModuleService.Chunk(app.getPackageName(), 7, "pack", "slice-1", 3)),
        store.chunks);
    assertTrue(result.complete);
  }

  @Test
  public void remoteExceptionIsOnlyLogged() {
    store.failure = new RemoteException("gone");
    TaskCallback<Bundle> result = new TaskCallback<>();

    new ChunkTransferTask(service, new TaskCallback<>(), 7, "pack", "slice-1", 3, result).run();

    // The failure goes to the log under the AssetPackService tag, carrying the very exception the
    // stub threw.
    assertSame(store.failure, ShadowLog.getLogsForTag("AssetPackService").get(0).throwable);
    assertFalse(result.complete);
  }

  @Test
  public void withoutAServiceTheTaskFails() {
    // Reconnecting with a null binder leaves the task with no service to call. The resulting
    // NullPointerException is expected on the task callback, while result stays incomplete.
    service.connection.onServiceConnected(null, null);
    TaskCallback<Bundle> task = new TaskCallback<>();
    TaskCallback<Bundle> result = new TaskCallback<>();

    new ChunkTransferTask(service, task, 7, "pack", "slice-1", 3, result).run();

    assertTrue(task.exception instanceof NullPointerException);
    assertFalse(result.complete);
  }
}
