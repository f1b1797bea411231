/*
 * REGISTRY builds a new ListenerRegistry on every get; callers share one only through a caching
 * wrapper.
 */
package listeners;

import common.InstanceProvider;
import oblanex.ListenerRegistry;

public final class ListenerProviders {
  public static final InstanceProvider<ListenerRegistry> REGISTRY = ListenerRegistry::new;
}
