package chunks;

/** Holds the chunks of the packs. */
public final class ChunkStore {}
