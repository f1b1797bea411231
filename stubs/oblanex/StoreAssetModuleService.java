// Stand-in for the app store's asset module service, which runs on a device and can't be had
// here. Tests bind it in place of the store's service. It keeps each chunk notification it gets
// and answers through the ServiceCallback, or throws the RemoteException it is given.
package oblanex;

import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import common.PackServiceBinder;

public final class StoreAssetModuleService extends Binder implements PackServiceBinder {
  /** A chunk notification as the service read it. */
  public record Chunk(
      String packageName, int sessionId, String moduleName, String sliceId, int chunkNumber) {}

  public final List<Chunk> chunks = new CopyOnWriteArrayList<>();

  /** Thrown by the next calls when set. */
  public RemoteException failure;

  @Override
  @SuppressWarnings("unchecked")
  public void notifyChunkTransferred(
      String packageName, Bundle request, Bundle options, ServiceCallback reply)
      throws RemoteException {
    if (failure != null) {
      throw failure;
    }
    chunks.add(new Chunk(packageName, request.getInt("session_id"),
        request.getString("module_name"), request.getString("slice_id"),
        request.getInt("chunk_number")));
    reply.onResult(new Bundle());
  }
}
