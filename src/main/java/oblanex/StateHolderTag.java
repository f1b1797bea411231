package oblanex;

/** A tag type: it only picks the ComponentProvider overload for PackStateHolder. */
public final class StateHolderTag {}
