/*
 * Both methods wrap a provider in a new LazyValue, so one provider call serves every later get.
 */
package common;

/** Wraps providers. */
public final class Providers {
  /** Calls the provider once and hands out that same instance from then on. */
  public static <T> InstanceProvider<T> singleton(InstanceProvider<?> provider) {
    return lazy(provider);
  }

  /**
   * The element type is unchecked, so a mismatched provider fails only when the cached value is
   * used as a T.
   */
  public static <T> LazyValue<T> lazy(InstanceProvider<?> provider) {
    return new LazyValue<>(provider);
  }
}
