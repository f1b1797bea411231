/*
 * Breaks dependency cycles: it can be passed to constructors before the object it stands for
 * exists.
 */
package common;

/** Forwards to a provider that is set after this one is handed out. */
public final class DelegateProvider<T> implements InstanceProvider<T> {
  /** Null until the component sets it. */
  public InstanceProvider<T> delegate;

  @Override
  public final T get() {
    // Calling get before delegate is set throws NullPointerException.
    return delegate.get();
  }
}
