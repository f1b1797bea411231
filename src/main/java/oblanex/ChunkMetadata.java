/*
 * A PackEvent that adds a session id, a total byte count and a module name to the code and message
 * passed to its superclass.
 */
package oblanex;

import events.PackEvent;

public final class ChunkMetadata extends PackEvent {
  public final int sessionId;
  public final long totalBytes;
  public final String moduleName;

  public ChunkMetadata(int code, String errorMessage, int sessionId, long totalBytes, String moduleName) {
    super(code, errorMessage);
    this.sessionId = sessionId;
    this.totalBytes = totalBytes;
    this.moduleName = moduleName;
  }
}
