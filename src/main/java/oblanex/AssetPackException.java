package oblanex;

import model.ErrorCodes;
import tasks.TaskException;

/** Exception for a non-zero asset pack download error code. */
public final class AssetPackException extends TaskException {
  public AssetPackException(int errorCode) {
    // The message is formatted before the zero check because super must run first. A zero code is
    // rejected only afterwards.
    super(String.format("Asset Pack Download Error(%d): %s", errorCode, describe(errorCode)));
    if (errorCode == 0) {
      throw new IllegalArgumentException("errorCode should not be 0.");
    }
  }

  /** Returns the code's name with a link to its documentation, or "" for an unknown code. */
  private static String describe(int errorCode) {
    // An unknown code gives an empty description, so the message ends in ": ".
    if (!ErrorCodes.NAMES.containsKey(errorCode)) {
      return "";
    }
    String name = ErrorCodes.NAMES.get(errorCode);
    String anchor = ErrorCodes.ANCHORS.get(errorCode);
    StringBuilder sb = new StringBuilder();
    sb.append(name);
    sb.append(" (https://developer.android.com/reference/com/google/android/play/core/assetpacks/model/AssetPackErrorCode.html#");
    sb.append(anchor);
    sb.append(")");
    return sb.toString();
  }
}
