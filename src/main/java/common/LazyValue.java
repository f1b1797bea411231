/*
 * Caches a single provider call under a lock, and uses the provider field as the not-yet-resolved
 * flag.
 */
package common;

/** Resolves its provider on the first get and gives that same value after. */
public final class LazyValue<T> implements InstanceProvider<T> {
  /** Null once resolved. */
  public InstanceProvider<?> provider;

  public T value;

  public LazyValue(InstanceProvider<?> provider) {
    this.provider = provider;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final synchronized T get() {
    // Synchronized, so concurrent first calls still invoke the provider once. A null result is
    // cached too, because the flag is the provider and not the value.
    if (provider != null) {
      value = (T) provider.get();
      provider = null;
    }
    return value;
  }
}
