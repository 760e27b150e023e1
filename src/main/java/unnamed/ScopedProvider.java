/*
 * Memoizing provider wrapper. The first get calls the wrapped provider under a lock, caches the
 * result and drops the provider, and later calls return the cached value with one volatile read. A
 * sentinel object marks the empty state, so a null result is cached like any other value.
 */
package unnamed;

public final class ScopedProvider<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider<T> provider;

    public ScopedProvider(Provider<T> provider) {
        this.provider = provider;
    }

    /**
     * Wrapping an already scoped provider returns it as is, so no second cache layer is added.
     */
    public static <P extends Provider<T>, T> Provider<T> of(P p) {
        if (p instanceof ScopedProvider) {
            return p;
        }
        return new ScopedProvider<>(p);
    }

    public static Object reentrantCheck(Object obj, Object obj2) {
        // Passes if nothing was stored during the call, or if a recursive call on the same thread
        // stored the very same object. Any other stored value throws IllegalStateException.
        if (obj == UNINITIALIZED || obj == obj2) {
            return obj2;
        }
        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj + " & " + obj2 + ". This is likely due to a circular dependency.");
    }

    @Override
    public final T get() {
        // Fast path: after initialization no lock is taken.
        Object obj = this.instance;
        if (obj == UNINITIALIZED) {
            synchronized (this) {
                obj = this.instance;
                if (obj == UNINITIALIZED) {
                    T t = this.provider.get();
                    Object obj2 = this.instance;
                    ScopedProvider.reentrantCheck(obj2, t);
                    obj = t;
                    this.instance = t;
                    // Cleared only after instance is set, so later callers see the cached value
                    // and never reach the null provider.
                    this.provider = null;
                }
            }
        }
        return (T) obj;
    }
}
