/*
 * The one-method supplier that every provider and factory in the wiring implements.
 */
package common;

/** Provides an instance of {@code T}. */
public interface InstanceProvider<T> {
  T get();
}
