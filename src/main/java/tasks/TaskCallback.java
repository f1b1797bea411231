/*
 * Written by one thread through setResult or setException, and read by another once it sees
 * complete.
 */
package tasks;

/** Holds the outcome of a remote call, a result or an exception, once it is set. */
public final class TaskCallback<T> {
  public T result;

  public Exception exception;

  /** Set last, so the outcome is visible once this is true. */
  public volatile boolean complete;

  public final void setResult(T result) {
    this.result = result;
    complete = true;
  }

  /**
   * The parameter is typed broadly, and RemoteTask passes the RuntimeException it catches here.
   */
  public final void setException(Exception exception) {
    this.exception = exception;
    complete = true;
  }
}
