package oblanex;

/** The asset pack service that the component resolves through dataHolderA. */
public interface AssetPackServiceApi {}
