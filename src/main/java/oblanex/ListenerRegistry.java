package oblanex;

/** Keeps the listeners of pack state changes. */
public final class ListenerRegistry {}
