/*
 * Holds only the context it is built with; PackEvent.get builds one.
 */
package oblanex;

import android.content.Context;

/** Sends the pack events of the extraction. */
public final class PackEventSender {
  public final Context context;

  public PackEventSender(Context context) {
    this.context = context;
  }
}
