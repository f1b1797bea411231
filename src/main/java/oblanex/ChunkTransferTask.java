/*
 * A RemoteTask whose execute puts the session id, module name, slice id and chunk number into a
 * Bundle and sends it through the session's bound service with notifyChunkTransferred. Two
 * callbacks are kept: the first goes to the RemoteTask superclass, and the second is wrapped with
 * the session in a ServiceCallback for the service's reply. A RemoteException is only logged, so
 * execute returns normally without invoking either callback itself.
 */
package oblanex;

import android.os.Bundle;
import android.os.RemoteException;

import common.PackServiceBinder;
import common.RemoteTask;
import tasks.TaskCallback;

/** Tells the asset pack service that a chunk was transferred. */
public final class ChunkTransferTask extends RemoteTask {
  public final RemoteAssetPackService session;

  public final int sessionId;

  public final String moduleName;

  public final String sliceId;

  public final int chunkNumber;

  public final TaskCallback callback;

  public ChunkTransferTask(
      RemoteAssetPackService session,
      TaskCallback callback,
      int sessionId, String moduleName, String sliceId, int chunkNumber,
        TaskCallback resultCallback) {
    super(callback);
    this.session = session;
    this.sessionId = sessionId;
    this.moduleName = moduleName;
    this.sliceId = sliceId;
    this.chunkNumber = chunkNumber;
    this.callback = resultCallback;
  }

  @Override
  public final void execute() {
    try {
      PackServiceBinder server = session.connection.service;
      Bundle bundle = new Bundle();
      bundle.putInt("session_id", sessionId);
      bundle.putString("module_name", moduleName);
      bundle.putString("slice_id", sliceId);
      bundle.putInt("chunk_number", chunkNumber);
      server.notifyChunkTransferred(
          session.packageName, bundle, RemoteAssetPackService.options(),
          new ServiceCallback<>(session, callback));
    } catch (RemoteException error) {
      RemoteAssetPackService.logger.error("notifyChunkTransferred", error);
    }
  }
}
