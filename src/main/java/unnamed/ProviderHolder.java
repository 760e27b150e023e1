/*
 * Holds one shared LazyProvider, built once at class initialization with NullProviderFunction as
 * its default supplier.
 */
package unnamed;

public final class ProviderHolder {
    public static final LazyProvider<UnaryFunction<NodeCoordinates, NoResult>> sharedProvider;

    static {
        LazyProvider<UnaryFunction<NodeCoordinates, NoResult>> lazyProvider = new LazyProvider<>(NullProviderFunction.INSTANCE);
        sharedProvider = lazyProvider;
    }
}
