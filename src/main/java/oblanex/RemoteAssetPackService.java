/*
 * Connects to the app store's asset module service. The constructor starts a bind, and the nested
 * Connection receives the binder and keeps it as a PackServiceBinder. Until the connect callback
 * runs, and again after a disconnect, no service is available.
 */
package oblanex;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import common.PackServiceBinder;

/** The asset pack service of the app store, reached through a bound connection. */
public final class RemoteAssetPackService implements AssetPackServiceApi {
  /** The action that the store's asset module service is bound with. */
  public static final String BIND_ACTION = "oblanex.BIND_ASSET_MODULE_SERVICE";

  /** The app store's package, which holds that service. */
  public static final String STORE_PACKAGE = "com.android.vending";

  public static final PackLogger logger = new PackLogger("AssetPackService");

  /** The app's package name. */
  public final String packageName;

  public final ListenerRegistry listeners;

  public final Connection connection = new Connection();

  public RemoteAssetPackService(Context context, ListenerRegistry listeners) {
    // The package name is read once here, before binding.
    this.packageName = context.getPackageName();
    this.listeners = listeners;
    // BIND_AUTO_CREATE lets the system create the service if needed. The bind is asynchronous, so
    // the constructor returns before any connection exists.
    context.bindService(
        new Intent(BIND_ACTION).setPackage(STORE_PACKAGE), connection, Context.BIND_AUTO_CREATE);
  }

  /** The options that every request to the store's service carries. */
  public static Bundle options() {
    // Returns a new empty Bundle on every call, so one request that changes its options never
    // affects another.
    return new Bundle();
  }

  /** Holds the store's service once it is connected. */
  public static final class Connection implements ServiceConnection {
    /**
     * Volatile so that threads other than the one running the callbacks see the latest binder;
     * null means not connected.
     */
    public volatile PackServiceBinder service;

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
      service = (PackServiceBinder) binder;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
      service = null;
    }
  }
}
