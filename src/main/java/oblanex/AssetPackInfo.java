package oblanex;

import androidx.annotation.Nullable;

/** Information about a pack. */
public abstract class AssetPackInfo {
  public static final int DEFAULT_STATUS = 0;

  static {
    // The created instance is not kept.
    new AssetPackInfoValue(1, null, null);
  }

  public abstract int getStatus();

  @Nullable
  public abstract String getErrorMessage();

  @Nullable
  public abstract String getPackName();
}
