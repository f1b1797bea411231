/*
 * Holds the pack storage and a lazy service API handle, both set once at construction.
 */
package oblanex;

import common.LazyValue;

/** Holds pack states read from storage. */
public final class PackStateHolder {
  public final AssetPackStorage storage;

  public final LazyValue<AssetPackServiceApi> serviceApi;

  public PackStateHolder(AssetPackStorage storage, LazyValue<AssetPackServiceApi> serviceApi) {
    this.storage = storage;
    this.serviceApi = serviceApi;
  }
}
