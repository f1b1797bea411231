/*
 * Immutable value carrying a pack's status, error message and name. Each getter returns its
 * constructor argument unchanged.
 */
package oblanex;

import androidx.annotation.Nullable;

/** Information about a pack, as given. */
public final class AssetPackInfoValue extends AssetPackInfo {
  public final int status;

  /**
   * Both strings may be null, and their getters return them with no default.
   */
  @Nullable public final String errorMessage;

  @Nullable public final String packName;

  public AssetPackInfoValue(int status, String errorMessage, String packName) {
    this.status = status;
    this.errorMessage = errorMessage;
    this.packName = packName;
  }

  @Override
  public final int getStatus() {
    return status;
  }

  @Override
  public final String getErrorMessage() {
    return errorMessage;
  }

  @Override
  public final String getPackName() {
    return packName;
  }
}
