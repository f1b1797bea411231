/*
 * Carries either a code and a message or a context provider, depending on the constructor. get
 * turns the context into a new PackEventSender on each call.
 */
package events;

import android.content.Context;

import common.InstanceProvider;
import oblanex.ContextProvider;
import oblanex.PackEventSender;

/**
 * Base of the pack events. Built from a context provider instead, it provides the
 * {@link PackEventSender}.
 */
public class PackEvent implements InstanceProvider<PackEventSender> {
  public final int code;

  public final String message;

  public final InstanceProvider<Context> contextProvider;

  public PackEvent(int code, String message) {
    this.code = code;
    this.message = message;
    this.contextProvider = null;
  }

  /** The tag is not stored; it only picks this overload. */
  public PackEvent(ContextProvider contextProvider, Object tag) {
    // A provider-built event always has code 0 and a null message.
    this.code = 0;
    this.message = null;
    this.contextProvider = contextProvider;
  }

  @Override
  public final PackEventSender get() {
    // Needs the context-provider constructor: after the code-and-message one, contextProvider is
    // null and this throws NullPointerException.
    return new PackEventSender(contextProvider.get());
  }
}
