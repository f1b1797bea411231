package oblanex;

/** Keeps the information about the packs. */
public final class PackInfoStore {}
