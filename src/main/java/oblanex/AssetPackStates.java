/*
 * Abstract view of several pack states in a string-keyed map, together with a total byte count to
 * download.
 */
package oblanex;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.Map;

/** States for multiple packs. */
public abstract class AssetPackStates {
  public abstract Map<String, AssetPackState> getPackStates();

  public abstract long getTotalBytesToDownload();
}
