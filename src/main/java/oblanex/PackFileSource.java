/*
 * Holds a lazy service API handle; SingleArgProvider type 3 builds it.
 */
package oblanex;

import common.LazyValue;

/** Fetches pack files through the service API. */
public final class PackFileSource {
  public final LazyValue<AssetPackServiceApi> serviceApi;

  public PackFileSource(LazyValue<AssetPackServiceApi> serviceApi) {
    this.serviceApi = serviceApi;
  }
}
