/*
 * Hands out the context kept in a ContextHolder and checks it with CoreUtils.checkNotNull on each
 * get rather than once at construction.
 */
package oblanex;

import android.content.Context;

import common.CoreUtils;
import common.InstanceProvider;

/** Provides a non-null reference to the context. */
public final class ContextProvider implements InstanceProvider<Context> {
  public final ContextHolder contextHolder;

  public ContextProvider(ContextHolder contextHolder) {
    this.contextHolder = contextHolder;
  }

  @Override
  public final Context get() {
    Context context = this.contextHolder.context;
    CoreUtils.checkNotNull(context);
    return context;
  }
}
