package oblanex;

/** The asset pack service that the component resolves through serviceApiHolder. */
public interface AssetPackServiceApi {}
