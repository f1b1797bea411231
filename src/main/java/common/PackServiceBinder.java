/*
 * The single call to the store's service returns nothing; its answer comes back through the
 * ServiceCallback passed with it.
 */
package common;

import android.os.Bundle;
import android.os.RemoteException;

import oblanex.ServiceCallback;

/** The store's asset module service, as the library calls it. */
public interface PackServiceBinder {
  void notifyChunkTransferred(
      String packageName, Bundle request, Bundle options, ServiceCallback reply)
      throws RemoteException;
}
