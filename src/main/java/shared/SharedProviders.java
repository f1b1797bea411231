/*
 * Provider constants in which every get makes a new object. EXECUTOR gives a new single-thread
 * executor each time, so tasks on one run in order, but separate gets do not share a thread.
 */
package shared;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import common.InstanceProvider;
import oblanex.PackInfoStore;

public final class SharedProviders {
  /** Runs work off the main thread. */
  public static final InstanceProvider<Executor> EXECUTOR = Executors::newSingleThreadExecutor;

  public static final InstanceProvider<PackInfoStore> PACK_INFO_STORE = PackInfoStore::new;

  /** Posts to the main thread. */
  public static final InstanceProvider<Handler> DISPATCHER =
      () -> new Handler(Looper.getMainLooper());
}
