/*
 * Checked exception that carries a failure message and nothing else.
 */
package tasks;

/** A failed task. */
public class TaskException extends Exception {
  public TaskException(String message) {
    super(message);
  }
}
