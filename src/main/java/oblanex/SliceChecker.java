/*
 * Holds only the pack storage; SingleArgProvider type 1 builds it.
 */
package oblanex;

/** Checks pack slices in storage. */
public final class SliceChecker {
  public final AssetPackStorage storage;

  public SliceChecker(AssetPackStorage storage) {
    this.storage = storage;
  }
}
