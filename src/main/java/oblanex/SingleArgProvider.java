/*
 * A four-way factory over one stored provider. The constructor chosen sets type, and each get
 * builds a new SessionStore, SliceChecker, SliceWriter or PackFileSource.
 */
package oblanex;

import common.InstanceProvider;
import common.Providers;

/** Creates one of several asset pack objects; the constructor used selects which. */
public final class SingleArgProvider implements InstanceProvider<Object> {
  /**
   * Set by whichever constructor ran. 0 gives SessionStore, 1 SliceChecker, 2 SliceWriter, and 3
   * PackFileSource.
   */
  public final int type;

  public final InstanceProvider provider;

  /**
   * An argument whose static type is ContextProvider picks this overload over the next one,
   * because it is the more specific parameter type.
   */
  public SingleArgProvider(ContextProvider provider) {
    type = 0;
    this.provider = provider;
  }

  public SingleArgProvider(InstanceProvider provider) {
    type = 1;
    this.provider = provider;
  }

  /** The tag is not stored; it only picks this overload. */
  public SingleArgProvider(InstanceProvider provider, Object tag) {
    type = 2;
    this.provider = provider;
  }

  /** The service provider comes through a DelegateProvider, so it is handed on lazily. */
  public SingleArgProvider(InstanceProvider provider, int i) {
    type = 3;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    switch (type) {
      case 0:
        // The cast gives a typed Context from the raw field, so type 0 needs a ContextProvider.
        return new SessionStore(((ContextProvider) provider).get());
      case 1:
        return new SliceChecker((AssetPackStorage) provider.get());
      case 2:
        return new SliceWriter((AssetPackStorage) provider.get());
      // Any type above 2 builds a PackFileSource, the only case that wraps its provider lazily.
      default:
        return new PackFileSource(Providers.lazy(provider));
    }
  }
}
