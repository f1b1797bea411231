/*
 * Gives the package name of whatever context the wrapped provider returns.
 */
package oblanex;

import common.InstanceProvider;

/** Provides the app's package name. */
public final class ContextStringProvider implements InstanceProvider<String> {
  public final ContextProvider contextProvider;

  public ContextStringProvider(ContextProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final String get() {
    // Asks for the context again on each call; nothing is cached.
    return contextProvider.get().getPackageName();
  }
}
