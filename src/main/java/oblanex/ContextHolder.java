package oblanex;

import android.content.Context;

/** Holds a reference to the context. */
public final class ContextHolder {
  public final Context context;

  public ContextHolder(Context context) {
    // Not checked for null here; ContextProvider checks it on every get.
    this.context = context;
  }
}
