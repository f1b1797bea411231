/*
 * Subclasses put the remote call in execute; run sends any runtime failure to the task's callback
 * instead of letting it escape to the executing thread.
 */
package common;

import tasks.TaskCallback;

/** A call to a remote service, run as a Runnable. */
public abstract class RemoteTask implements Runnable {
  /** Takes the exception when execute fails. */
  public final TaskCallback taskCallback;

  public RemoteTask(TaskCallback taskCallback) {
    this.taskCallback = taskCallback;
  }

  public abstract void execute();

  @Override
  public final void run() {
    try {
      execute();
    } catch (RuntimeException error) {
      taskCallback.setException(error);
    }
  }
}
