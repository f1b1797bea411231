package oblanex;

/** A tag type: it only picks the ComponentProvider overload for AssetPackStorage. */
public final class StorageTag {}
