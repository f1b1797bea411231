/*
 * Holds only the pack storage; SingleArgProvider type 2 builds it.
 */
package oblanex;

/** Writes pack slices to storage. */
public final class SliceWriter {
  public final AssetPackStorage storage;

  public SliceWriter(AssetPackStorage storage) {
    this.storage = storage;
  }
}
