/*
 * Bridges the store's reply to a TaskCallback: onResult stores the result and marks the task
 * complete.
 */
package oblanex;

import tasks.TaskCallback;

/** What the store's service answers through: its reply completes the callback. */
public final class ServiceCallback<T> {
  public final RemoteAssetPackService session;

  public final TaskCallback<T> callback;

  public ServiceCallback(RemoteAssetPackService session, TaskCallback<T> callback) {
    this.session = session;
    this.callback = callback;
  }

  public final void onResult(T result) {
    callback.setResult(result);
  }
}
